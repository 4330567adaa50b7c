// Stand-in for AndroidX BuildCompat: tells whether the device runs Android 13 (API 33) or newer.
package androidx.core.os;

import android.os.Build;

public class BuildCompat {
    /**
     * Preview builds of Android 13 are not counted, unlike AndroidX.
     */
    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
