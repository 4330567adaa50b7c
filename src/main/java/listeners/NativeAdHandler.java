package listeners;

import com.selterel.happybirthdaycelebration.MainActivity;

/**
 * Keeps the loaded native ad in the activity, destroying the one it replaces.
 */
public final class NativeAdHandler implements l4.b_2.c_2 {
    public final MainActivity activity;

    public NativeAdHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(l4.b_2 ad) {
        // An ad that arrives after the activity is gone is destroyed instead of kept.
        if (activity.isDestroyed()) {
            ad.a();
            return;
        }
        if (activity.nativeAd != null) {
            activity.nativeAd.a();
        }
        activity.nativeAd = ad;
    }
}
