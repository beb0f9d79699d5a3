// Stand-in for the ad SDK's video callback, which is not rebuilt here.
package com.vellalia.ad;

public interface MixedAdCallback {
    void playFinished();

    void playFaild(String code);
}
