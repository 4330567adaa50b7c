// Stand-in for the ad SDK's NativeAd: a blank native ad that can be destroyed; OnNativeAdLoadedListener is told when one has loaded.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
