/*
 * Maps request codes to callbacks in static state. dispatchResult removes the callback for a code
 * and calls it with whether every permission was granted, plus the list of denied ones.
 */
package helpers;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps permission callbacks by request code and hands each its result once.
 */
public final class PermissionHelper {
    public static int requestCounter = 0;
    public static HashMap<Integer, Callback> callbacks = new HashMap<>();

    public interface Callback {
        void onResult(boolean granted, ArrayList denied);
    }

    public static void dispatchResult(int code, String[] permissions, int[] grantResults) {
        // Removing first means a second result for the same code, or an unknown code, does
        // nothing.
        Callback callback = callbacks.remove(code);
        if (callback == null) {
            return;
        }
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // For [CAMERA, RECORD_AUDIO] with results [GRANTED, DENIED], the callback gets
                // false and [RECORD_AUDIO].
                denied.add(permissions[i]);
            }
        }
        // A request that was cut short comes back with no results: nothing was granted.
        callback.onResult(grantResults.length > 0 && denied.isEmpty(), denied);
    }
}
