// Stand-in for the ad SDK's VideoOptions and its builder; the blank stand-in ads play no video.
package com.google.android.gms.ads;

public class VideoOptions {
    public VideoOptions(Builder builder) {
    }

    public static class Builder {
        public boolean startMuted;
    }
}
