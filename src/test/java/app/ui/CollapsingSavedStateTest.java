/*
 * Checks that CollapsingSavedState survives a full parcel round trip. The state is built by
 * CREATOR from a hand-written parcel, written with writeParcelable and then read back.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollapsingSavedStateTest {
    private static CollapsingSavedState roundTrip(Parcel in) {
        // Writing leaves the position at the end; rewinding to 0 lets the creator read from the
        // start.
        in.setDataPosition(0);
        CollapsingSavedState state = CollapsingSavedState.CREATOR.createFromParcel(in);
        Parcel out = Parcel.obtain();
        out.writeParcelable(state, 0);
        out.setDataPosition(0);
        return out.readParcelable(CollapsingSavedState.class.getClassLoader(), CollapsingSavedState.class);
    }

    @Test
    public void stateSurvivesAParcelRoundTripThroughItsCreator() {
        Bundle parent = new Bundle();
        parent.putString("k", "v");
        Parcel in = Parcel.obtain();
        in.writeParcelable(parent, 0);
        // The parcel holds the parent state followed by an int; 1 is expected to read back as
        // expanded and 0 as collapsed.
        in.writeInt(1);
        CollapsingSavedState state = roundTrip(in);
        assertTrue(state.expanded);
        assertEquals("v", ((Bundle) state.superState).getString("k"));
        in = Parcel.obtain();
        // A null parent state must come back null.
        in.writeParcelable(null, 0);
        in.writeInt(0);
        state = roundTrip(in);
        assertFalse(state.expanded);
        assertEquals(null, state.superState);
        assertEquals(3, CollapsingSavedState.CREATOR.newArray(3).length);
    }
}
