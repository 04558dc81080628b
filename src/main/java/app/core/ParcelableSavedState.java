/*
 * Saved state that adds one nested Parcelable on top of SavedStateBase. The parcel constructor
 * reads it after the base fields, and writeToParcel writes it after them, so the read order and
 * write order must stay matched.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSavedState extends SavedStateBase {
    public static final Parcelable.Creator<ParcelableSavedState> CREATOR = new ParcelableCreator(1);
    public Parcelable parcelable;

    public ParcelableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Without a caller-supplied loader, the loader of androidx.recyclerview.widget.e is used
        // to read the nested state.
        if (classLoader == null) {
            classLoader = androidx.recyclerview.widget.e.class.getClassLoader();
        }
        this.parcelable = parcel.readParcelable(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        super.writeToParcel(parcel, flag);
        parcel.writeParcelable(this.parcelable, 0);
    }

    /**
     * This constructor leaves parcelable null.
     */
    public ParcelableSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
