// Stand-in for the Mobgi interstitial SDK, which is not rebuilt here.
package com.vellalia.ad.mobgi;

public class MobgiMobAd {
    private static final MobgiMobAd INSTANCE = new MobgiMobAd();

    public static MobgiMobAd getInstance() {
        return INSTANCE;
    }
}
