// Stand-in for the ad SDK's AdLoader and its builder: loads a blank native ad without network.
package y3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adbase.LoadAdError;
import e4.f0_2;

public class d_2 {
    public final f0_2 b;

    public d_2(f0_2 delegate) {
        this.b = delegate;
    }

    // Answers on the main looper with a blank native ad, or with a no-fill error while LoadAdError.failLoads is set.
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (LoadAdError.failLoads) {
                    if (b.adListener != null) {
                        b.adListener.a.onError(LoadAdError.noFill());
                    }
                } else if (b.nativeAdListener != null) {
                    b.nativeAdListener.a.a(new l4.b_2());
                }
            }
        });
    }

    public static class a_2 {
        public final f0_2 b = new f0_2();

        // No network: the context and the ad unit id are not needed.
        public a_2(Context context, String adUnitId) {
        }

        public d_2 a() {
            return new d_2(b);
        }
    }
}
