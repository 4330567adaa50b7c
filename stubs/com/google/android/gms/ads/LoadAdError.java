// Stand-in for the ad SDK's LoadAdError; also holds failLoads, the one switch of the stand-in ad service: while a test sets it true, every ad load fails with no fill.
package com.google.android.gms.ads;

public class LoadAdError {
    // Error code of a request that got no ad.
    public static final int ERROR_CODE_NO_FILL = 3;

    // When true, native and interstitial loads answer with a no-fill error instead of a blank ad.
    public static boolean failLoads;

    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
