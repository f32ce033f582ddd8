// Stand-in for the ad service's MobileAds (the ad service is not rebuilt).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Initialises the ad service; the stand-in has nothing to set up. */
    public static void initialize(Context context, String applicationId) {
    }
}
