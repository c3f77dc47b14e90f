// Stand-in for AdMob's AdRequest: an empty request built from its builder.
package admob;

public final class AdRequest {
    public AdRequest(AdRequest$Builder builder) {
    }
}
