// Stand-in for the ad SDK's banner AdView: a FrameLayout that takes its unit id, size and request and stays empty.
package y3;

import android.content.Context;
import android.widget.FrameLayout;

public class g_2 extends FrameLayout {
    public String adUnitId;
    public f_2 adSize;

    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    // No network: the banner shows nothing.
    public void a(e_2 request) {
    }
}
