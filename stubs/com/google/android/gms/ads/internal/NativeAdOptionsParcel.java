// Stand-in for the ad SDK's native ad options: taken and not used, as the blank stand-in ads have no media to lay out.
package com.google.android.gms.ads.internal;

public class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, VideoOptionsParcel videoOptions, boolean customMuteThisAdRequested, int mediaAspectRatio,
            int swipeGestureDirection, boolean tapsAllowed) {
    }
}
