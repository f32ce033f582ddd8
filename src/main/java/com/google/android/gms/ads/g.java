package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.mx0;
import com.google.android.gms.internal.ads.v01;

/**
 * Forwards every call to a single v01 built from the context.
 */
public final class g 
{
    private final v01 a;
    
    public g(final Context context) {
        this.a = new v01(context);
        // The null check runs only after the context has already been passed to v01.
        Preconditions.checkNotNull(context, "Context cannot be null");
    }
    
    public final Bundle a() {
        return this.a.a();
    }
    
    public final void a(final a_2 listener) {
        this.a.a(listener);
        // A listener that is also an mx0 is registered a second time in that role. Passing null
        // clears both registrations.
        if (listener != null && listener instanceof mx0) {
            this.a.a((mx0)listener);
        }
        else if (listener == null) {
            this.a.a((mx0)null);
        }
    }
    
    public final void a(final c_2 adRequest) {
        // Forwards adRequest.a(), so adRequest must not be null.
        this.a.a(adRequest.a());
    }
    
    public final void a(final com.google.android.gms.ads.q.a_2 appEventListener) {
        this.a.a(appEventListener);
    }
    
    public final void a(final com.google.android.gms.ads.q.d_2 rewardedAdListener) {
        this.a.a(rewardedAdListener);
    }
    
    public final void a(final String s) {
        this.a.a(s);
    }
    
    public final void a(final boolean b) {
        this.a.a(b);
    }
    
    public final void b(final boolean b) {
        this.a.b(b);
    }
    
    public final boolean b() {
        return this.a.b();
    }
    
    public final void c() {
        this.a.c();
    }
}
