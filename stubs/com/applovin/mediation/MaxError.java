// Stand-in for AppLovin MAX's MaxError: code and message of a failed load.
package com.applovin.mediation;

/**
 * A class with public fields here, whereas MAX's MaxError is an interface read through getCode and
 * getMessage.
 */
public final class MaxError {
    public static final MaxError NO_FILL = new MaxError(204, "No Fill");
    public final int code;
    public final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
