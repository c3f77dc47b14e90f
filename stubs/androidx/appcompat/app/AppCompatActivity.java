// Stand-in for AppCompat's AppCompatActivity: a plain framework Activity whose support action bar is the framework one.
package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

public class AppCompatActivity extends Activity {
    /**
     * Takes the framework Toolbar, not AppCompat's.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
