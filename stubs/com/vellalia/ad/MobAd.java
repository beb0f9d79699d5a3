// Stand-in for the ad SDK, which is not rebuilt here: it keeps what it is given,
// calls no server and logs each ad it is asked to show.
package com.vellalia.ad;

import android.content.Context;
import android.util.Log;

import com.vellalia.ad.mobgi.MobgiMobAd;
import com.vellalia.ad.mobgi.MobgiVMobAd;

public class MobAd {
    private static final MobAd INSTANCE = new MobAd();

    public Context context;
    public String url, channel, version;
    public int dups;
    public MobgiMobAd interstitialSdk;
    public MobgiVMobAd videoSdk;

    public static MobAd getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String url, String channel, String version) {
        this.context = context;
        this.url = url;
        this.channel = channel;
        this.version = version;
    }

    public void setDups(int dups) {
        this.dups = dups;
    }

    public void setMobAdSdk(MobgiMobAd interstitialSdk, MobgiVMobAd videoSdk) {
        this.interstitialSdk = interstitialSdk;
        this.videoSdk = videoSdk;
    }

    public void showInterstitialAd(String adId) {
        Log.i("MobAd", "showInterstitialAd " + adId);
    }

    public void showVideoAd(String adId, MixedAdCallback callback) {
        Log.i("MobAd", "showVideoAd " + adId);
        if (videoSdk != null) {
            callback.playFinished();
        } else {
            callback.playFaild("no video sdk");
        }
    }
}
