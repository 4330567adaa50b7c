// Stand-in for the ad SDK's video options parcel: wraps the video options.
package e4;

public class i3_2 {
    public final y3.r_2 a;

    public i3_2(y3.r_2 videoOptions) {
        this.a = videoOptions;
    }
}
