package app.birthday.listeners;

import com.selterel.happybirthdaycelebration.BirthdayActivity;

import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

import adbase.LoadAdError;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final BirthdayActivity activity;

    @Override
    public void onFailed(LoadAdError error) {
        // Clearing the ad on failure keeps the activity from showing an older ad.
        activity.interstitialAd = null;
    }

    @Override
    public void onLoaded(Object loaded) {
        InterstitialAd ad = (InterstitialAd) loaded;
        // The activity holds only the latest loaded ad.
        activity.interstitialAd = ad;
    }

    public InterstitialLoadCallback(BirthdayActivity activity) {
        this.activity = activity;
    }
}
