/*
 * Watches a full-screen ad for BirthdayActivity and, on dismissal, drops the activity's
 * interstitialAd reference; the activity comes in through the constructor and is held in a final
 * field.
 */
package app.birthday.listeners;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.selterel.happybirthdaycelebration.BirthdayActivity;

public final class InterstitialDismissCallback extends FullScreenContentCallback {
    public final BirthdayActivity activity;

    @Override
    public void e() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Drops the held interstitial ad; the other two callbacks do nothing.
        activity.interstitialAd = null;
    }

    @Override
    public void f() {
    }

    public InterstitialDismissCallback(BirthdayActivity activity) {
        this.activity = activity;
    }
}
