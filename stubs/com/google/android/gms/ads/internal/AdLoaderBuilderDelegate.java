// Stand-in for the ad SDK's ad loader builder delegate: collects the native ad listener and the ad listener; takes the options.
package com.google.android.gms.ads.internal;

import android.os.RemoteException;

public class AdLoaderBuilderDelegate {
    public NativeAdLoadedListenerWrapper nativeAdListener;
    public AdListenerWrapper adListener;

    public void addNativeAdListener(NativeAdLoadedListenerWrapper listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        // The blank stand-in ads have no media, so the options change nothing.
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        this.adListener = listener;
    }
}
