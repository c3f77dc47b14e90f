/*
 * Keeps process-wide static state shared by the app screens and the keyboard service. The lists
 * are final, so callers fill and clear them in place. Within the category group, and within the
 * language group, one index must name the same entry in every list.
 */
package app.common;

import android.content.Context;
import android.content.Intent;

import app.emoji.CategoryAdapter;

import java.util.ArrayList;

/** Lists shared between the app screens and the keyboard, index-aligned per table. */
public final class AppShared {
    public static final ArrayList<String> categoryNames = new ArrayList<>();
    public static final ArrayList<Integer> categoryIds = new ArrayList<>();
    /** The keyboard's messages-panel adapter, null until that panel opens. */
    public static CategoryAdapter categoryAdapter;
    public static final ArrayList<String> languageNames = new ArrayList<>();
    public static final ArrayList<Integer> languageIds = new ArrayList<>();
    public static final ArrayList<Integer> languageStates = new ArrayList<>();
    public static final ArrayList<String> languageKeys = new ArrayList<>();
    /** Folder name for saved images (the app name). */
    public static String appName;

    /** Starts a screen from a non-activity context (the keyboard service or the app). */
    public static void launch(Context context, Class<?> screen) {
        // Without FLAG_ACTIVITY_NEW_TASK, starting an activity from a service or application
        // context fails, because there is no task to join.
        context.startActivity(new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
