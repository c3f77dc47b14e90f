// Stand-in for ViewCompat's per-view tag map.
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewTags {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();
}
