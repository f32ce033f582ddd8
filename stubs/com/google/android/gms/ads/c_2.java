// Stand-in for the ad service's AdRequest and its builder under their shrunk names (the ad service
// is not rebuilt).
package com.google.android.gms.ads;

public class c_2 {
    /** The request as the ad loader takes it. */
    public c_2 a() {
        return this;
    }

    public static class a_2 {
        /** Builds the request. */
        public c_2 a() {
            return new c_2();
        }
    }
}
