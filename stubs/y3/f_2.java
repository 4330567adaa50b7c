// Stand-in for the ad SDK's AdSize: an adaptive banner size for a width in dp; the empty stand-in banner needs no dimensions.
package y3;

import android.content.Context;

public class f_2 {
    public static f_2 a(Context context, int width) {
        return new f_2();
    }
}
