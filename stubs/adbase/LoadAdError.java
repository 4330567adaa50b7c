// Stand-in for the ad SDK's LoadAdError; also holds failLoads, the one switch of the stand-in ad service: while a test sets it true, every ad load fails with no fill.
package adbase;

public class LoadAdError {
    // Error code of a request that got no ad.
    public static final int ERROR_CODE_NO_FILL = 3;

    // When true, native and interstitial loads answer with a no-fill error instead of a blank ad.
    public static boolean failLoads;

    public final int code;
    public final String message;
    public final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "adbase");
    }
}
