// Stand-in for the ad service's internal click listener type under its shrunk name (the ad
// service is not rebuilt).
package com.google.android.gms.internal.ads;

public interface mx0 {
}
