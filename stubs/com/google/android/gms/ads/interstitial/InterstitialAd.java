// Stand-in for the ad SDK's InterstitialAd: loads a blank ad without network; showing it shows nothing and reports it dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    public FullScreenContentCallback callback;

    // Answers on the main looper with a blank ad, or with a no-fill error while LoadAdError.failLoads is set.
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (LoadAdError.failLoads) {
                    loadCallback.onAdFailedToLoad(LoadAdError.noFill());
                } else {
                    loadCallback.onAdLoaded(new InterstitialAd());
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    // Shows nothing; the dismissal is posted, so a callback set right after this call gets it.
    public void show(Activity activity) {
        // Never reports the ad shown, and each call dismisses again, unlike the SDK, which reports
        // showing first and shows an interstitial only once.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
