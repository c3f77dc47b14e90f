// Stand-in for ViewCompat.getLayoutDirection: the view's resolved layout direction (1 = RTL).
package viewcompat;

import android.view.View;

public final class ViewDirection {
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
