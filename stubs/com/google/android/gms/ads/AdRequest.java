// Stand-in for the ad service's AdRequest and its Builder (the ad service is not rebuilt).
package com.google.android.gms.ads;

public class AdRequest {
    /** The request as the ad loader takes it. */
    public AdRequest a() {
        return this;
    }

    public static class Builder {
        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
