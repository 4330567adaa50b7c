// Stand-in for AndroidX ContextCompat: checks whether a permission is granted.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    /**
     * Unlike AndroidX, a null permission is not rejected here.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
