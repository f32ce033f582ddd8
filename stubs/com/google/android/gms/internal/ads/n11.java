// Stand-in for the ad service's wrapper of video lifecycle callbacks under its shrunk name.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.VideoController;

public class n11 {
    public final VideoController.VideoLifecycleCallbacks callbacks;

    public n11(VideoController.VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
