// Stand-in for AdMob's LoadAdError: code and message of a failed load.
package admob;

public final class AdError2 {
    public static final int NO_FILL = 3;
    public final int code;
    public final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
