/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the ad-loader builder, which here is also the loader it builds. */
package b.c.b.a.e.a;

import android.os.RemoteException;

public class lv1 {
    public y1 loadListener;
    public i options;
    public hu1 adListener;

    public void a(y1 loadListener) throws RemoteException {
        this.loadListener = loadListener;
    }

    public void a(i options) throws RemoteException {
        this.options = options;
    }

    public void a(hu1 adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public lv1 M0() throws RemoteException {
        return this;
    }
}
