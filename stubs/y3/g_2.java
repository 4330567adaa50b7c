// Stand-in for the ad SDK's banner AdView: a FrameLayout that takes a unit id, size and request and stays empty.
package y3;

import android.content.Context;
import android.widget.FrameLayout;

public class g_2 extends FrameLayout {
    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f_2 adSize) {
    }

    // No network: the banner shows nothing.
    public void a(e_2 request) {
    }
}
