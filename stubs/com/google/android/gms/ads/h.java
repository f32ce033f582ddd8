// Stand-in for the ad service's MobileAds under its shrunk name (the ad service is not rebuilt):
// keeps the application's ad id.
package com.google.android.gms.ads;

import android.content.Context;

public class h {
    static String applicationId;

    /** Initialises the ad service. */
    public static void a(Context context, String applicationId) {
        h.applicationId = applicationId;
    }
}
