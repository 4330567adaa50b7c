// Stand-in for the ad SDK's logger: logs an error with its cause.
package f5;

import android.util.Log;

public class u30 {
    public static void h(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
