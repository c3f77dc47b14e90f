// Stand-in for AdMob's AdRequest.Builder (named as the callers import it): nothing to set.
package admob;

public final class AdRequest$Builder {
}
