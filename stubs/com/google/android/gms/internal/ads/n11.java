// Stand-in for the ad service's wrapper of video lifecycle callbacks under its shrunk name.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.k;

public class n11 {
    public final k.a_2 callbacks;

    public n11(k.a_2 callbacks) {
        this.callbacks = callbacks;
    }
}
