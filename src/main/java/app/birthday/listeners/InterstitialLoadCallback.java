/*
 * Records the outcome of an interstitial ad load on the birthday activity: the loaded ad on
 * success, null on failure.
 */
package app.birthday.listeners;

import com.selterel.happybirthdaycelebration.BirthdayActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.ads.LoadAdError;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final BirthdayActivity activity;

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Clearing the field on failure means no earlier ad is left there after a failed load.
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
    }

    public InterstitialLoadCallback(BirthdayActivity activity) {
        this.activity = activity;
    }
}
