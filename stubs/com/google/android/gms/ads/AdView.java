// Stand-in for the ad SDK's banner AdView: a FrameLayout that takes a unit id, size and request and stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored; the SDK throws if the id is set twice.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    // No network: the banner shows nothing.
    public void loadAd(AdRequest request) {
    }
}
