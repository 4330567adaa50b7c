// Stand-in for AndroidX ActivityCompat: requests permissions and tells whether to show a rationale.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    /**
     * Unlike AndroidX, empty permission names are not rejected here.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static class Api23Impl {
        public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }
}
