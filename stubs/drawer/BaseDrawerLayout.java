// Stand-in for AndroidX DrawerLayout: children with layout_gravity start/end (left/right) are drawers, hidden until opened.
package drawer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class BaseDrawerLayout extends FrameLayout {
    /**
     * Only open and close here; AndroidX's DrawerListener also has onDrawerSlide and
     * onDrawerStateChanged.
     */
    public interface DrawerListener {
        void onDrawerOpened(View drawer);
        void onDrawerClosed(View drawer);
    }

    protected final ArrayList<DrawerListener> listeners = new ArrayList<>();

    public BaseDrawerLayout(Context context) { super(context); }
    public BaseDrawerLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void addDrawerListener(DrawerListener listener) { listeners.add(listener); }

    // No content is drawn behind the status bar here, so there is no status bar area to fill.
    public void setStatusBarBackground(Drawable background) { }

    // Horizontal side (Gravity.LEFT/RIGHT) a child sits on, or 0 for the content.
    protected int side(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        int g = lp instanceof FrameLayout.LayoutParams ? ((FrameLayout.LayoutParams) lp).gravity : -1;
        int h = g == -1 ? 0 : Gravity.getAbsoluteGravity(g, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return h == Gravity.LEFT || h == Gravity.RIGHT ? h : 0;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (side(child) != 0) child.setVisibility(GONE);
    }

    public View findDrawer(int gravity) {
        int h = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            if (side(getChildAt(i)) == h) return getChildAt(i);
        }
        return null;
    }

    public static boolean isDrawerOpen(View drawer) { return drawer.getVisibility() == VISIBLE; }

    public void openDrawer(int gravity) {
        View d = findDrawer(gravity);
        if (d == null || isDrawerOpen(d)) return;
        // Shown at once with no slide, scrim or edge swipe, and listeners are told right away;
        // AndroidX animates the drawer in and calls onDrawerOpened when it settles.
        d.setVisibility(VISIBLE);
        for (DrawerListener l : listeners) l.onDrawerOpened(d);
    }

    public void closeDrawer(int gravity) {
        View d = findDrawer(gravity);
        if (d == null || !isDrawerOpen(d)) return;
        d.setVisibility(GONE);
        for (DrawerListener l : listeners) l.onDrawerClosed(d);
    }
}
