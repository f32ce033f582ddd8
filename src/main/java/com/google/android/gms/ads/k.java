package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.i01;
import com.google.android.gms.internal.ads.kg;
import com.google.android.gms.internal.ads.n11;
import com.google.android.gms.internal.ads.nq;

/**
 * Holds an i01 and a callback. Whichever of the two arrives second links them, always under the
 * lock a.
 */
@kg
public final class k
{
    private i01 b;
    private a_2 c;
    private final Object a;
    
    public k() {
        this.a = new Object();
    }
    
    public final i01 a() {
        synchronized (this.a) {
            return this.b;
        }
    }
    
    public final void a(final a_2 c) {
        // A null callback is rejected before the lock is taken.
        Preconditions.checkNotNull(c, "VideoLifecycleCallbacks may not be null.");
        synchronized (this.a) {
            this.c = c;
            if (this.b != null) {
                try {
                    // A RemoteException is logged and swallowed, and the callback stays stored.
                    this.b.a(new n11(c));
                }
                catch (RemoteException ex) {
                    nq.b("Unable to call setVideoLifecycleCallbacks on video controller.", ex);
                }
            }
        }
    }
    
    public final void a(final i01 b) {
        synchronized (this.a) {
            this.b = b;
            if (this.c != null) {
                // Reapplies the stored callback to the new i01. Java monitors are reentrant, so
                // the nested synchronized block does not wait on itself.
                this.a(this.c);
            }
        }
    }
    
    /**
     * Base callback class whose methods all throw NullPointerException via throw null. Subclasses
     * must override every method that gets called.
     */
    public static class a_2
    {
        public void a() {
            throw null;
        }
        
        public void a(final boolean b) {
            throw null;
        }
        
        public void b() {
            throw null;
        }
        
        public void c() {
            throw null;
        }
        
        public void d() {
            throw null;
        }
    }
}
