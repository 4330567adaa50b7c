/*
 * Ad listener that writes the domain, numeric code and message of each failed ad load to the error
 * log; other ad events keep the AdListener defaults.
 */
package app.birthday.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class ErrorLogger extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("ErrorLogger", String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage()));
    }
}
