/*
 * Logs one debug line per adapter when initialization completes, using the map key as the adapter
 * name and adding the adapter's description and latency.
 */
package app.ads;

import android.util.Log;

import app.init.AdapterStatus;
import app.init.InitializationListener;
import app.init.InitializationStatus;

import java.util.Map;

public final class InitStatusLogger implements InitializationListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Map<String, AdapterStatus> statusDict = status.getAdapterStatuses();
        for (String adapter : statusDict.keySet()) {
            // The adapter state from getState is not part of the log line.
            AdapterStatus adapterStatus = statusDict.get(adapter);
            Log.d(
                    "MyApp",
                    String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapter,
                            adapterStatus.getDescription(),
                            adapterStatus.getLatency()));
        }
    }
}
