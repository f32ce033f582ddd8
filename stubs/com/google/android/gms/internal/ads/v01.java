// Stand-in for the ad service's interstitial ad manager under its shrunk name (the ad service is
// not rebuilt): keeps the ad unit id, the listeners and whether a request was loaded.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class v01 {
    private String adUnitId;
    private AdListener adListener;
    private mx0 clickListener;
    private com.google.android.gms.ads.q.a_2 appEventListener;
    private com.google.android.gms.ads.q.d_2 rewardedAdListener;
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

    public void a(mx0 clickListener) {
        this.clickListener = clickListener;
    }

    public void a(com.google.android.gms.ads.q.a_2 appEventListener) {
        this.appEventListener = appEventListener;
    }

    public void a(com.google.android.gms.ads.q.d_2 rewardedAdListener) {
        this.rewardedAdListener = rewardedAdListener;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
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
