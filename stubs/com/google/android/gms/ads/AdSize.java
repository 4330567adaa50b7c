// Stand-in for the ad SDK's AdSize: an adaptive banner size for a width in dp; the empty stand-in banner needs no dimensions.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
