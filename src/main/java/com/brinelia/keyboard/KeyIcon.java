/*
 * Shows a grid of key icon images for the keyboard. `onCreate` builds `keyIcons` as a list of
 * boxed mipmap resource ids in a fixed order. It hands the list to a `MultiModeAdapter` in mode 3
 * on the `grid_key_bg` grid, and binds the back image to a `ListCellClickListener` with selector
 * 11. Pressing back runs the default handling and then finishes the activity.
 */
package com.brinelia.keyboard;

import app.emoji.MultiModeAdapter;

import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import app.handlers.ListCellClickListener;

import java.util.ArrayList;

public class KeyIcon extends AppCompatActivity {
    /**
     * Raw list of boxed `Integer` mipmap ids in insertion order. It is public and replaced with a
     * new list on every `onCreate`, so no entries carry over from an earlier creation of the
     * activity.
     */
    public ArrayList keyIcons;

    @Override
    public final void onBackPressed() {
        // Runs the default back handling first; the explicit `finish()` that follows ends this
        // activity as well.
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must be set before the `findViewById` lookups at the end of this method, or
        // those lookups would find nothing to bind.
        setContentView(R.layout.activity_key_iconctivity);
        // The field is pointed at a brand-new list, so the `clear()` below starts from an already
        // empty list. The grid then shows exactly the entries added in this method.
        ArrayList arrayList = new ArrayList();
        this.keyIcons = arrayList;
        arrayList.clear();
        // The entries k01 through k09 come first, then k1 through k60, for 69 entries in all. For
        // example, list index 0 holds k01, index 8 holds k09, and index 9 holds k1.
        this.keyIcons.add(Integer.valueOf(R.mipmap.k01));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k02));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k03));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k04));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k05));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k06));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k07));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k08));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k09));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k1));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k2));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k3));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k4));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k5));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k6));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k7));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k8));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k9));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k10));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k11));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k12));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k13));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k14));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k15));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k16));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k17));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k18));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k19));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k20));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k21));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k22));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k23));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k24));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k25));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k26));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k27));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k28));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k29));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k30));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k31));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k32));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k33));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k34));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k35));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k36));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k37));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k38));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k39));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k40));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k41));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k42));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k43));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k44));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k45));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k46));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k47));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k48));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k49));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k50));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k51));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k52));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k53));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k54));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k55));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k56));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k57));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k58));
        this.keyIcons.add(Integer.valueOf(R.mipmap.k59));
        // This is the last entry. The list is complete before it reaches the adapter, so the
        // adapter receives all 69 ids.
        this.keyIcons.add(Integer.valueOf(R.mipmap.k60));
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new ListCellClickListener(this, 11));
        ((GridView) findViewById(R.id.grid_key_bg)).setAdapter(new MultiModeAdapter(getApplicationContext(),3, keyIcons));
    }
}
