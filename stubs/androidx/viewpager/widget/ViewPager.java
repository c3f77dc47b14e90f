// Stand-in for AndroidX ViewPager: shows the adapter's pages one at a time; the current page and its neighbours stay built.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import pager.BasePagerAdapter;

public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        default void onPageScrolled(int position, float offset, int offsetPixels) {}
        default void onPageSelected(int position) {}
        default void onPageScrollStateChanged(int state) {}
    }

    private final HashMap<Integer, Object> pages = new HashMap<>();
    private BasePagerAdapter adapter;
    private OnPageChangeListener listener;
    private int current;

    public ViewPager(Context context) { super(context); }
    public ViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdapter(BasePagerAdapter a) {
        if (adapter != null) {
            for (Map.Entry<Integer, Object> e : pages.entrySet()) adapter.destroyItem(this, e.getKey(), e.getValue());
        }
        pages.clear();
        adapter = a;
        current = 0;
        if (a != null) populate();
    }

    public int getCurrentItem() { return current; }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != current;
        current = item;
        populate();
        if (changed && listener != null) listener.onPageSelected(item);
    }

    public void setOnPageChangeListener(OnPageChangeListener l) { listener = l; }

    private void populate() {
        int n = adapter.getCount();
        for (Iterator<Map.Entry<Integer, Object>> it = pages.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Object> e = it.next();
            if (Math.abs(e.getKey() - current) > 1 || e.getKey() >= n) {
                adapter.destroyItem(this, e.getKey(), e.getValue());
                it.remove();
            }
        }
        for (int i = Math.max(0, current - 1); i <= Math.min(n - 1, current + 1); i++) {
            if (!pages.containsKey(i)) pages.put(i, adapter.instantiateItem(this, i));
        }
        Object shown = pages.get(current);
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            // Pages only switch visibility, with no swipe, scroll or animation, so onPageScrolled
            // and onPageScrollStateChanged are never called, unlike ViewPager.
            v.setVisibility(shown != null && adapter.isViewFromObject(v, shown) ? VISIBLE : GONE);
        }
    }
}
