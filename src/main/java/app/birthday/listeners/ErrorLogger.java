package app.birthday.listeners;

import android.util.Log;

import adbase.AdErrorCallback;
import adbase.LoadAdError;

public final class ErrorLogger extends AdErrorCallback {
    @Override
    public void onError(LoadAdError loadAdError) {
        // %d needs an integral argument, so the code is boxed to match.
        Log.e("ErrorLogger", String.format("domain: %s, code: %d, message: %s", loadAdError.domain, Integer.valueOf(loadAdError.code), loadAdError.message));
    }
}
