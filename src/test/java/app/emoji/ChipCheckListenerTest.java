/*
 * Exercises single selection in a ChipGroup under Robolectric, using two plain CheckBoxes.
 */
package app.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CheckBox;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChipCheckListenerTest {
    @Test
    public void chipGroupKeepsOneCheckedChip() {
        Context context = RuntimeEnvironment.getApplication();
        ChipGroup group = new ChipGroup(context);
        CheckBox a = new CheckBox(context);
        CheckBox b = new CheckBox(context);
        group.addView(a);
        group.addView(b);
        a.setChecked(true);
        b.setChecked(true);
        // Checking b is expected to uncheck a, leaving only b's id checked.
        assertFalse(a.isChecked());
        assertEquals(List.of(b.getId()), group.getCheckedChipIds());
        b.setChecked(false);
        // Once no box is checked, t is expected to be -1.
        assertEquals(-1, group.t);
        // With q set to true, the test expects unchecking a to leave it checked and t to hold a's
        // id.
        group.q = true;
        a.setChecked(true);
        a.setChecked(false);
        assertTrue(a.isChecked());
        assertEquals(a.getId(), group.t);
    }
}
