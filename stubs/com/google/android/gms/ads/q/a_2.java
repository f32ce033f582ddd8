// Stand-in for the ad service's AppEventListener under its shrunk name (the ad service is not rebuilt).
package com.google.android.gms.ads.q;

public interface a_2 {
}
