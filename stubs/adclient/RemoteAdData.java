// Stand-in for the ad client's remote response data.
package adclient;

public final class RemoteAdData {
}
