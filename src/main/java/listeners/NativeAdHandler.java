/*
 * Listener for native ad loads that keeps at most one live ad in MainActivity's nativeAd field,
 * checking the activity's destroyed state on each load.
 */
package listeners;

import com.google.android.gms.ads.nativead.NativeAd;

import com.selterel.happybirthdaycelebration.MainActivity;

/**
 * Keeps the loaded native ad in the activity, destroying the one it replaces.
 */
public final class NativeAdHandler implements NativeAd.OnNativeAdLoadedListener {
    public final MainActivity activity;

    public NativeAdHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // An ad that arrives after the activity is gone is destroyed instead of kept.
        if (activity.isDestroyed()) {
            ad.destroy();
            return;
        }
        // The old ad is destroyed before the field is overwritten; after that nothing here
        // references it.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = ad;
    }
}
