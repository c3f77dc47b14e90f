/*
 * Returning false means no drawer item is shown as selected after a tap, unless an implementer
 * overrides this default.
 */
package navigation;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

/** Told when a drawer menu item is picked; the home screen has no menu items of its own to act on. */
public interface NavigationItemListener extends NavigationView.OnNavigationItemSelectedListener {
    @Override
    default boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }
}
