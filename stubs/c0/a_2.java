// Stand-in for AndroidX ContextCompat: checks whether a permission is granted.
package c0;

import android.content.Context;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
