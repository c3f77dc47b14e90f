// Stand-in for ViewCompat.postInvalidateOnAnimation: redraws the view on the next frame.
package viewcompat;

import android.view.View;

public final class ViewInvalidator {
    public static void invalidate(View view) {
        view.postInvalidateOnAnimation();
    }
}
