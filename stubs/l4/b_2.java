// Stand-in for the ad SDK's NativeAd: a blank native ad that can be destroyed; c_2 is told when one has loaded.
package l4;

public class b_2 {
    public boolean destroyed;

    public void a() {
        destroyed = true;
    }

    public interface c_2 {
        void a(b_2 ad);
    }
}
