// Stand-in for the ad service's internal class marker annotation under its shrunk name.
package com.google.android.gms.internal.ads;

public @interface kg {
}
