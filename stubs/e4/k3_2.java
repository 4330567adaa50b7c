// Stand-in for the ad SDK's ad listener wrapper: holds the callback told when a load fails.
package e4;

import adbase.AdErrorCallback;

public class k3_2 {
    public final AdErrorCallback a;

    public k3_2(AdErrorCallback listener) {
        this.a = listener;
    }
}
