// Stand-in for the ad SDK's video options parcel: takes the video options; the blank stand-in ads play no video.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.VideoOptions;

public class VideoOptionsParcel {
    public VideoOptionsParcel(VideoOptions videoOptions) {
    }
}
