// Stand-in for the ad SDK's AdListener: told when an ad fails to load.
package adbase;

public abstract class AdErrorCallback {
    public abstract void onError(LoadAdError error);
}
