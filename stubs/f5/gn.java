// Stand-in for the ad SDK's native ad options: taken and not used, as the blank stand-in ads have no media to lay out.
package f5;

public class gn {
    public gn(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, e4.i3_2 videoOptions, boolean customMuteThisAdRequested, int mediaAspectRatio,
            int swipeGestureDirection, boolean tapsAllowed) {
    }
}
