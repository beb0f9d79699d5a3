// Stand-in for the Mobgi video SDK, which is not rebuilt here.
package com.vellalia.ad.mobgi;

public class MobgiVMobAd {
    private static final MobgiVMobAd INSTANCE = new MobgiVMobAd();

    public static MobgiVMobAd getInstance() {
        return INSTANCE;
    }
}
