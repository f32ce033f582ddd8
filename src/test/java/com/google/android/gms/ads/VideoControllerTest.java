/*
 * Checks that VideoController links a stored lifecycle callback to its i01 in either arrival
 * order, rejects a null callback with its message, and keeps the callback when linking it to an
 * i01 throws RemoteException. Every i01 in these tests that does not throw records each n11 it
 * receives in one shared list, which the assertions then read back.
 */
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
public class VideoControllerTest {
    private final List<n11> applied = new ArrayList<>();
    /**
     * Method reference: each n11 handed to this i01 is appended to applied, so the size of applied
     * counts how many times a callback was linked.
     */
    private final i01 controller = applied::add;
    private final VideoController.VideoLifecycleCallbacks callbacks = new VideoController.VideoLifecycleCallbacks();

    @Test
    public void linksCallbacksAndControllerWhicheverComesFirst() {
        VideoController callbacksFirst = new VideoController();
        callbacksFirst.setVideoLifecycleCallbacks(callbacks);
        callbacksFirst.a(controller);
        assertSame(controller, callbacksFirst.a());

        VideoController controllerFirst = new VideoController();
        controllerFirst.a(controller);
        controllerFirst.setVideoLifecycleCallbacks(callbacks);

        // Two links, one per order: callbacksFirst links when the i01 arrives, and controllerFirst
        // links when the callbacks arrive.
        assertEquals(2, applied.size());
        assertSame(callbacks, applied.get(0).callbacks);
        assertSame(callbacks, applied.get(1).callbacks);
    }

    @Test
    public void rejectsNullCallbacks() {
        NullPointerException rejected = assertThrows(NullPointerException.class, () -> new VideoController().setVideoLifecycleCallbacks(null));
        assertEquals("VideoLifecycleCallbacks may not be null.", rejected.getMessage());
    }

    @Test
    public void keepsTheCallbacksWhenAControllerThrows() {
        VideoController videoController = new VideoController();
        // This i01 throws on every link; VideoController logs and swallows the RemoteException, so
        // the callbacks remain stored.
        videoController.a(callbacks -> {
            throw new RemoteException("controller gone");
        });
        videoController.setVideoLifecycleCallbacks(callbacks);

        // Setting a new i01 reapplies the stored callbacks, so the first n11 recorded carries them
        // even though the earlier link failed.
        videoController.a(controller);
        assertSame(callbacks, applied.get(0).callbacks);
    }
}
