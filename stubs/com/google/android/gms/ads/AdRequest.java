// Stand-in for the ad SDK's AdRequest and its builder: a request with no targeting.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
