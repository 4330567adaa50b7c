// Stand-in for the ad SDK's video options parcel: takes the video options; the blank stand-in ads play no video.
package e4;

public class i3_2 {
    public i3_2(y3.r_2 videoOptions) {
    }
}
