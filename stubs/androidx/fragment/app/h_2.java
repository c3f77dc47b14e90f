// Stand-in for AndroidX Fragment (as h_2): a framework Fragment; p builds its view, m takes activity results, g is its context.
package androidx.fragment.app;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class h_2 extends Fragment {
    public View p(LayoutInflater inflater, ViewGroup container) { return null; }

    public void m(int requestCode, int resultCode, Intent data) {}

    public Context g() { return getContext(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return p(inflater, container);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        m(requestCode, resultCode, data);
    }
}
