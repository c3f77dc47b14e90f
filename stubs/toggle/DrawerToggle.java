// Stand-in for ActionBarDrawerToggle: the toolbar's navigation icon opens and closes the start drawer and follows its state.
package toggle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import drawer.BaseDrawerLayout;

public class DrawerToggle implements BaseDrawerLayout.DrawerListener {
    public final BaseDrawerLayout drawerLayout;
    public final Delegate delegate;
    public final Indicator indicator;
    // Description string resources shown while open / closed (0: none).
    public int openDescription, closeDescription;
    public boolean warnedNavigationIcon;

    public DrawerToggle(Context context, BaseDrawerLayout layout, Toolbar toolbar) {
        drawerLayout = layout;
        delegate = new Delegate(toolbar);
        indicator = new Indicator(context);
        // The drawer is always toggled here; ActionBarDrawerToggle toggles only while its drawer
        // indicator is enabled and otherwise calls the toolbar navigation listener it was given.
        toolbar.setNavigationOnClickListener(v -> {
            View d = layout.findDrawer(Gravity.START);
            if (d != null && BaseDrawerLayout.isDrawerOpen(d)) layout.closeDrawer(Gravity.START);
            else layout.openDrawer(Gravity.START);
        });
    }

    public void setPosition(float position) {
        indicator.progress = position;
        indicator.invalidateSelf();
    }

    public void onDrawerOpened(View drawer) {
        setPosition(1f);
        delegate.setIndicator(indicator, openDescription);
    }

    public void onDrawerClosed(View drawer) {
        setPosition(0f);
        delegate.setIndicator(indicator, closeDescription);
    }

    public static final class Delegate {
        private final Toolbar toolbar;

        Delegate(Toolbar toolbar) { this.toolbar = toolbar; }

        public boolean isNavigationVisible() { return true; }

        public void setIndicator(Drawable icon, int description) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(description);
        }
    }

    // Three white bars that turn a half circle as the drawer opens.
    public static final class Indicator extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;
        float progress;

        Indicator(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            // The 24dp size and white bars are fixed here, and the bars only rotate, while
            // AppCompat's DrawerArrowDrawable takes its size and colour from the theme and morphs
            // the bars into an arrow.
            size = (int) (24 * density);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(2 * density);
        }

        public void draw(Canvas canvas) {
            Rect b = getBounds();
            canvas.save();
            canvas.rotate(progress * 180f, b.exactCenterX(), b.exactCenterY());
            for (int i = 1; i <= 3; i++) {
                float y = b.top + b.height() * i / 4f;
                canvas.drawLine(b.left + b.width() / 6f, y, b.right - b.width() / 6f, y, paint);
            }
            canvas.restore();
        }

        public int getIntrinsicWidth() { return size; }
        public int getIntrinsicHeight() { return size; }
        public void setAlpha(int alpha) { paint.setAlpha(alpha); }
        public void setColorFilter(ColorFilter filter) { paint.setColorFilter(filter); }
        public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    }
}
