// Stand-in for the ad SDK's ad loader builder delegate: collects the native ad listener and the ad listener; takes the options.
package e4;

import android.os.RemoteException;

public class f0_2 {
    public f5.gx nativeAdListener;
    public k3_2 adListener;

    public void f2(f5.gx listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public void I3(f5.gn options) throws RemoteException {
        // The blank stand-in ads have no media, so the options change nothing.
    }

    public void u3(k3_2 listener) throws RemoteException {
        this.adListener = listener;
    }
}
