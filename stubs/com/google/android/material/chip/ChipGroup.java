// Stand-in for Material's ChipGroup: a row of checkable chips (any CompoundButton); with single selection one stays checked at most.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.emoji.ChipCheckListener;

/**
 * Chips sit in a LinearLayout row here, so they don't wrap onto new lines as in Material's
 * ChipGroup.
 */
public class ChipGroup extends LinearLayout {
    public boolean v;      // set while the group itself checks a chip: the chips' listener ignores it
    public boolean q;      // selection required: the last checked chip can't be unchecked
    public boolean p = true; // single selection
    public int t = -1;     // id of the checked chip, -1 for none

    public ChipGroup(Context context) { super(context); }
    public ChipGroup(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Any CompoundButton joins the selection here; Material's group only tracks Chip children.
        if (!(child instanceof CompoundButton)) return;
        if (child.getId() == NO_ID) child.setId(View.generateViewId());
        CompoundButton chip = (CompoundButton) child;
        if (chip.isChecked()) {
            if (p && t != -1) c(t, false);
            t = chip.getId();
        }
        chip.setOnCheckedChangeListener(new ChipCheckListener(this));
    }

    public List<Integer> getCheckedChipIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CompoundButton && ((CompoundButton) child).isChecked()) ids.add(child.getId());
        }
        return ids;
    }

    public void c(int id, boolean checked) {
        View chip = findViewById(id);
        if (chip instanceof CompoundButton) {
            v = true;
            ((CompoundButton) chip).setChecked(checked);
            v = false;
        }
    }

    public static void a(ChipGroup group, int id) { group.t = id; }
}
