// Stand-in for Material's NavigationView: the drawer panel; its items are the views the layout puts inside it.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) { this(context, null); }
    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A fixed white fill here; Material paints the panel with the theme's surface colour.
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
        setClickable(true); // touches on the panel don't reach the content under it
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener l) { listener = l; }
}
