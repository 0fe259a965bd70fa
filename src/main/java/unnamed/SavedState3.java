/*
 * Saved view state that writes a position and a selected flag after the base class's state in the
 * parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState3 extends SavedStateBase {
    public static final Parcelable.Creator<SavedState3> CREATOR = new TypedParcelableCreator(12);
    public int position;
    public boolean selected;

    public SavedState3(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reads must follow the order in writeToParcel: base state, position, then the flag stored
        // as an int.
        this.position = parcel.readInt();
        this.selected = parcel.readInt() != 0;
    }

    @Override // unnamed.SavedStateBase
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.position);
        parcel.writeInt(this.selected ? 1 : 0);
    }

    /**
     * Used when saving; position starts at 0 and selected at false until set.
     */
    public SavedState3(Parcelable parcelable) {
        super(parcelable);
    }
}
