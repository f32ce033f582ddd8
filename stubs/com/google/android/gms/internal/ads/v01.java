// Stand-in for the ad service's interstitial ad manager under its shrunk name (the ad service is
// not rebuilt): keeps the ad listener and whether a request was loaded.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class v01 {
    private AdListener adListener;
    private boolean loaded;

    public v01(Context context) {
    }

    /** The ad's metadata; the stand-in has none. */
    public Bundle a() {
        return new Bundle();
    }

    public void a(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The click listener; the stand-in shows nothing to click. */
    public void a(mx0 clickListener) {
    }

    /** The app event listener; the stand-in sends no events. */
    public void a(com.google.android.gms.ads.q.a_2 appEventListener) {
    }

    /** The rewarded video listener; the stand-in gives no rewards. */
    public void a(com.google.android.gms.ads.q.d_2 rewardedAdListener) {
    }

    /** The ad unit id; the stand-in loads the same for every unit. */
    public void a(String adUnitId) {
    }

    /** Loads an ad for the request. */
    public void a(AdRequest request) {
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /** Immersive mode; the stand-in shows nothing. */
    public void a(boolean immersiveMode) {
    }

    /** Manual impressions; the stand-in shows nothing. */
    public void b(boolean manualImpressions) {
    }

    /** Whether a loaded ad is ready to show. */
    public boolean b() {
        return loaded;
    }

    /** Shows the loaded ad, which is then used up. */
    public void c() {
        if (loaded) {
            loaded = false;
            if (adListener != null) {
                adListener.onAdOpened();
            }
        }
    }
}
