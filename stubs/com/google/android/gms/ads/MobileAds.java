// Stand-in for the ad service's MobileAds (the ad service is not rebuilt):
// keeps the application's ad id.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    static String applicationId;

    /** Initialises the ad service. */
    public static void initialize(Context context, String applicationId) {
        MobileAds.applicationId = applicationId;
    }
}
