// Stand-in for the ad SDK's logger: logs an error with its cause.
package com.google.android.gms.ads.internal;

import android.util.Log;

public class AdsLog {
    public static void error(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
