// Stand-in for AndroidX BuildCompat: tells whether the device runs Android 13 (API 33) or newer.
package i0;

import android.os.Build;

public class a_2 {
    public static boolean b() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
