// Stand-in for the app-open ad library's initial delay: how long after start before an ad may load.
package opendelay;

public final class DelaySetting {
    public static final DelaySetting DEFAULT = new DelaySetting(0L);
    public final long millis;

    public DelaySetting(long millis) {
        this.millis = millis;
    }
}
