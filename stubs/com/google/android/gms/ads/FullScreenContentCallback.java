// Stand-in for the ad SDK's FullScreenContentCallback: told about a full-screen ad; the stand-in ad only ever reports that it was dismissed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    // The ad was shown.
    public abstract void e();

    // The ad failed to show.
    public abstract void f();

    public abstract void onAdDismissedFullScreenContent();
}
