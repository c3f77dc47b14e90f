/*
 * Per-adapter initialization report: state, description and latency.
 */
package app.init;

public interface AdapterStatus {

    int getState();

    String getDescription();

    int getLatency();
}
