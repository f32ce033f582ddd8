package com.google.android.gms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.i01;
import com.google.android.gms.internal.ads.n11;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class kTest {
    private final List<n11> applied = new ArrayList<>();
    private final i01 controller = applied::add;
    private final k.a_2 callbacks = new k.a_2();

    @Test
    public void linksCallbacksAndControllerWhicheverComesFirst() {
        k callbacksFirst = new k();
        callbacksFirst.a(callbacks);
        callbacksFirst.a(controller);
        assertSame(controller, callbacksFirst.a());

        k controllerFirst = new k();
        controllerFirst.a(controller);
        controllerFirst.a(callbacks);

        assertEquals(2, applied.size());
        assertSame(callbacks, applied.get(0).callbacks);
        assertSame(callbacks, applied.get(1).callbacks);
    }

    @Test
    public void rejectsNullCallbacks() {
        NullPointerException rejected = assertThrows(NullPointerException.class, () -> new k().a((k.a_2) null));
        assertEquals("VideoLifecycleCallbacks may not be null.", rejected.getMessage());
    }

    @Test
    public void keepsTheCallbacksWhenAControllerThrows() {
        k videoOptions = new k();
        videoOptions.a((i01) callbacks -> {
            throw new RemoteException("controller gone");
        });
        videoOptions.a(callbacks);

        videoOptions.a(controller);
        assertSame(callbacks, applied.get(0).callbacks);
    }
}
