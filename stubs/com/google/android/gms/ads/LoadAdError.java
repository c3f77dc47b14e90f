// Stand-in for AdMob's LoadAdError: code and message of a failed load.
package com.google.android.gms.ads;

public final class LoadAdError {
    public static final int NO_FILL = 3;
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
