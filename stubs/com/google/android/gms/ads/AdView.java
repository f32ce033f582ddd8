// Stand-in for the ad service's banner view (the ad service is not rebuilt): an empty view that
// keeps its load request and listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private c_2 request;
    private a_2 adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad. */
    public void a(c_2 request) {
        this.request = request;
    }

    public c_2 getRequest() {
        return request;
    }

    public void setAdListener(a_2 adListener) {
        this.adListener = adListener;
    }

    public a_2 getAdListener() {
        return adListener;
    }
}
