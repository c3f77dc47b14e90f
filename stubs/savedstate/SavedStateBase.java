// Stand-in for AbsSavedState: a Parcelable view state that carries its parent's state (superState).
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedStateBase implements Parcelable {
    public final Parcelable superState;

    protected SavedStateBase(Parcel parcel, ClassLoader classLoader) {
        // A null parent state stays null here, while AbsSavedState puts its EMPTY_STATE in its
        // place.
        superState = parcel.readParcelable(classLoader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(superState, flags);
    }
}
