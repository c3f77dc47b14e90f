/*
 * Reacts to check changes on compound buttons. Mode 0 ignores every change; any other mode treats
 * group as a ChipGroup and updates its checked state from the button id and the new checked value
 * z.
 */
package app.emoji;

import android.widget.CompoundButton;

import com.google.android.material.chip.ChipGroup;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public int mode;
    public final Object group;

    /**
     * A ChipGroup alone gets mode 1, the branch that does the ChipGroup work.
     */
    public ChipCheckListener(ChipGroup group) {
        this(group, 1);
    }

    public ChipCheckListener(Object g, int mo) {
        mode = mo;
        group = g;
    }

    public final void onCheckedChanged(CompoundButton button, boolean z) {
        switch (mode) {
            case 0:
                return;


            default:
                ChipGroup chipGroup = (ChipGroup) group;
                if (!chipGroup.v) {
                    if (chipGroup.getCheckedChipIds().isEmpty() && chipGroup.q) {
                        chipGroup.c(button.getId(), true);
                        chipGroup.t = button.getId();
                    } else {
                        int id = button.getId();
                        if (z) {
                            int i = chipGroup.t;
                            if (!(i == -1 || i == id || !chipGroup.p)) {
                                chipGroup.c(i, false);
                            }
                            ChipGroup.a(chipGroup, id);
                        } else if (chipGroup.t == id) {
                            ChipGroup.a(chipGroup, -1);
                        }
                    }
                }

        }


    }
}
