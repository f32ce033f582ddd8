// Stand-in for the ad service's video controller interface under its shrunk name; the ad service
// hands in its implementation.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface i01 {
    /** Sets the video lifecycle callbacks. */
    void a(n11 callbacks) throws RemoteException;
}
