/*
 * Wraps one delegate object built from the context and passes each public call on to it unchanged,
 * holding no other state. Only setAdListener adds logic: it decides whether the listener also goes
 * to a second delegate overload.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.mx0;
import com.google.android.gms.internal.ads.v01;

public final class InterstitialAd 
{
    private final v01 delegate;
    
    public InterstitialAd(final Context context) {
        this.delegate = new v01(context);
        Preconditions.checkNotNull(context, "Context cannot be null");
    }
    
    public final Bundle a() {
        return this.delegate.a();
    }
    
    public final void setAdListener(final AdListener listener) {
        this.delegate.a(listener);
        // A listener that is also an mx0 is passed to the second overload as well. A null listener
        // is sent there as an explicit null, so that overload gets null too.
        if (listener != null && listener instanceof mx0) {
            this.delegate.a((mx0)listener);
        }
        else if (listener == null) {
            this.delegate.a((mx0)null);
        }
    }
    
    public final void loadAd(final AdRequest adRequest) {
        // Only the value of adRequest.a() is passed on, not the request object, so adRequest must
        // be non-null.
        this.delegate.a(adRequest.a());
    }
    
    public final void a(final com.google.android.gms.ads.q.a_2 appEventListener) {
        this.delegate.a(appEventListener);
    }
    
    public final void a(final com.google.android.gms.ads.q.d_2 rewardedAdListener) {
        this.delegate.a(rewardedAdListener);
    }
    
    public final void setAdUnitId(final String adUnitId) {
        this.delegate.a(adUnitId);
    }
    
    public final void a(final boolean b) {
        this.delegate.a(b);
    }
    
    public final void b(final boolean b) {
        this.delegate.b(b);
    }
    
    public final boolean isLoaded() {
        return this.delegate.b();
    }
    
    public final void show() {
        this.delegate.c();
    }
}
