/*
 * Extends the saved view state with a title string. writeToParcel writes the title after the
 * parent's fields, and the parcel constructor reads it back in that same order; CREATOR comes from
 * ParcelCreator(8).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedParcelable extends SavedViewState {
    public static final Parcelable.Creator<NamedParcelable> CREATOR = new ParcelCreator(8);
    public String title;

    public NamedParcelable(Parcel parcel) {
        super(parcel, 0);
        // Must stay after the super call so the read order matches the write in writeToParcel.
        this.title = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.title);
    }

    public NamedParcelable() {}
}
