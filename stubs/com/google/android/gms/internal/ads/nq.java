// Stand-in for the ad service's internal logger under its shrunk name.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class nq {
    /** Logs an error. */
    public static void b(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
