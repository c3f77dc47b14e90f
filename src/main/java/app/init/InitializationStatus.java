/*
 * Maps each adapter name to its AdapterStatus for initialization listeners.
 */
package app.init;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatuses();
}
