// Stand-in for the ad SDK's InterstitialAdLoadCallback: gets the loaded interstitial ad or the load error.
package interstitial;

import adbase.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onFailed(LoadAdError error);
}
