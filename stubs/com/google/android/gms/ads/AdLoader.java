// Stand-in for the ad SDK's AdLoader and its builder: loads a blank native ad without network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.internal.AdLoaderBuilderDelegate;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    public final AdLoaderBuilderDelegate delegate;

    public AdLoader(AdLoaderBuilderDelegate delegate) {
        this.delegate = delegate;
    }

    // Answers on the main looper with a blank native ad, or with a no-fill error while LoadAdError.failLoads is set.
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (LoadAdError.failLoads) {
                    if (delegate.adListener != null) {
                        delegate.adListener.listener.onAdFailedToLoad(LoadAdError.noFill());
                    }
                } else if (delegate.nativeAdListener != null) {
                    delegate.nativeAdListener.listener.onNativeAdLoaded(new NativeAd());
                }
            }
        });
    }

    public static class Builder {
        public final AdLoaderBuilderDelegate delegate = new AdLoaderBuilderDelegate();

        // No network: the context and the ad unit id are not needed.
        public Builder(Context context, String adUnitId) {
        }

        public AdLoader build() {
            return new AdLoader(delegate);
        }
    }
}
