/*
 * Lets an app register lifecycle callbacks before or after the handle arrives. Each read and write
 * of the two fields is guarded by one private lock object.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.i01;
import com.google.android.gms.internal.ads.kg;
import com.google.android.gms.internal.ads.n11;
import com.google.android.gms.internal.ads.nq;

/**
 * Holds an i01 and a callback. Whichever of the two arrives second links them, always under the
 * lock.
 */
@kg
public final class VideoController
{
    private i01 controller;
    private VideoLifecycleCallbacks callbacks;
    private final Object lock;
    
    public VideoController() {
        this.lock = new Object();
    }
    
    public final i01 a() {
        synchronized (this.lock) {
            return this.controller;
        }
    }
    
    public final void setVideoLifecycleCallbacks(final VideoLifecycleCallbacks callbacks) {
        // Null is rejected before locking, so a non-null callbacks field always means callbacks
        // were set.
        Preconditions.checkNotNull(callbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (this.lock) {
            this.callbacks = callbacks;
            if (this.controller != null) {
                try {
                    // The callbacks are wrapped in an n11 before being handed over. A
                    // RemoteException is only logged, and the callbacks stay stored, so the next
                    // a(i01) call tries linking them again.
                    this.controller.a(new n11(callbacks));
                }
                catch (RemoteException ex) {
                    nq.b("Unable to call setVideoLifecycleCallbacks on video controller.", ex);
                }
            }
        }
    }
    
    public final void a(final i01 controller) {
        synchronized (this.lock) {
            this.controller = controller;
            if (this.callbacks != null) {
                // This nested call takes the same lock again, which works because Java monitors
                // are reentrant.
                this.setVideoLifecycleCallbacks(this.callbacks);
            }
        }
    }
    
    public static class VideoLifecycleCallbacks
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
