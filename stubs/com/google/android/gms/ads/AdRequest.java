// Stand-in for AdMob's AdRequest: an empty request built from its builder.
package com.google.android.gms.ads;

public final class AdRequest {
    /**
     * Unlike AdMob, whose Builder.build() makes requests, this builder has no build().
     */
    public AdRequest(Builder builder) {
    }

    /** AdMob's request builder: nothing to set. */
    public static final class Builder {
    }
}
