// Stand-in for ContextCompat/ActivityCompat: a colour resource's value, and the runtime permission request.
package app.compat;

import android.app.Activity;
import android.content.Context;

public final class ColorResolver {
    public static int resolveColor(Context context, int id) {
        // Context.getColor needs API 23, while ContextCompat also works below it.
        return context.getColor(id);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
