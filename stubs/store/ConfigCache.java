// Stand-in for a library's config cache: a bounded in-memory cache for one app context.
package store;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ConfigCache {
    public final Context context;
    public final Map<String, Object> entries;

    public ConfigCache(Context context, int maxEntries) {
        this.context = context;
        this.entries = new LinkedHashMap<String, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Object> eldest) {
                return size() > maxEntries;
            }
        };
    }
}
