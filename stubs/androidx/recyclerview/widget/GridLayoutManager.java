// Stand-in for AndroidX GridLayoutManager: tells the RecyclerView stand-in how many columns to use.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Any span count is accepted, including zero or less, whereas GridLayoutManager throws for a
     * span count below 1.
     */
    public GridLayoutManager(Context context, int spanCount) { spans = spanCount; }
}
