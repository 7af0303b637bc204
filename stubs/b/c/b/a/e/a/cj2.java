// Stand-in for the Mobile Ads SDK, a service not rebuilt here: the remote ads manager that the
// settings manager calls; each call does nothing here.
package b.c.b.a.e.a;

import android.os.RemoteException;

import b.c.b.a.c.b_2;

/**
 * Each call returns without effect here, while the Mobile Ads SDK forwards it to its remote ads
 * service.
 */
public class cj2 {
    public void S1(lk2.a_2 listener) throws RemoteException {
    }

    public void c2(ua adapterCreator) throws RemoteException {
    }

    public void H0() throws RemoteException {
    }

    public void D7(String appId, b_2<?> wrappedCallback) throws RemoteException {
    }

    public void k7(gl2 configuration) throws RemoteException {
    }
}
