/*
 * Saved view state that adds an expanded flag to the base state. writeToParcel writes superState
 * and then the flag as 1 or 0, and the constructor reads the flag after super(...), so both sides
 * must keep that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.CreatorFactory;

import savedstate.SavedStateBase;

public final class CollapsingSavedState extends SavedStateBase {
  public static final Parcelable.Creator<CollapsingSavedState> CREATOR = new CreatorFactory(10);
  public boolean expanded;

  public CollapsingSavedState(Parcel parcel, ClassLoader classLoader) {
    super(parcel, classLoader);
    this.expanded = parcel.readInt() == 1;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(this.superState, flags);
    parcel.writeInt(this.expanded ? 1 : 0);
  }
}
