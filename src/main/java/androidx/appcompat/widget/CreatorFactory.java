/*
 * Recreates CollapsingSavedState objects from a Parcel for Android's Parcelable machinery. Mode 10
 * and every other mode take the same branch, and the overload without a loader forwards with a
 * null class loader.
 */
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.CollapsingSavedState;

/** Parcelable creator by mode; 10 makes CollapsingSavedState. */
public final class CreatorFactory implements Parcelable.ClassLoaderCreator {
    public final int mode;

    public CreatorFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (mode) {
            case 10:
            default:
                return new CollapsingSavedState(parcel, loader);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // A null loader is passed unchanged to the CollapsingSavedState constructor.
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (mode) {
            case 10:
            default:
                return new CollapsingSavedState[size];
        }
    }
}
