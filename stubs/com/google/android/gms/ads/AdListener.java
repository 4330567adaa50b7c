// Stand-in for the ad SDK's AdListener: told when an ad fails to load.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Abstract here; the SDK's has an empty default.
     */
    public abstract void onAdFailedToLoad(LoadAdError error);
}
