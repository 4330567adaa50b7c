// Stand-in for the ad SDK's native-ad-loaded listener wrapper: holds the listener told about each loaded native ad.
package f5;

public class gx {
    public final l4.b_2.c_2 a;

    public gx(l4.b_2.c_2 listener) {
        this.a = listener;
    }
}
