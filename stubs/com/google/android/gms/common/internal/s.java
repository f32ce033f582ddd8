// Stand-in for the ad service's Preconditions under its shrunk name.
package com.google.android.gms.common.internal;

public class s {
    /** Returns reference, or throws NullPointerException with the message when it is null. */
    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
