// Stand-in for the ad SDK's InterstitialAd: loads a blank ad without network; showing it shows nothing and reports it dismissed.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adbase.LoadAdError;
import androidx.fragment.app.v_2;

public class InterstitialAd {
    public v_2 callback;

    // Answers on the main looper with a blank ad, or with a no-fill error while LoadAdError.failLoads is set.
    public static void b(Context context, String adUnitId, y3.e_2 request, final InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (LoadAdError.failLoads) {
                    loadCallback.onFailed(LoadAdError.noFill());
                } else {
                    loadCallback.onLoaded(new InterstitialAd());
                }
            }
        });
    }

    public void c(v_2 callback) {
        this.callback = callback;
    }

    // Shows nothing; the dismissal is posted, so a callback set right after this call gets it.
    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.g();
                }
            }
        });
    }
}
