package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved back stack entry, as SavedState4 holds them: the entry's name, its index and the ops it
 * ran, parcelled in that order.
 */
public final class SavedItem implements Parcelable {
    public static final Creator<SavedItem> CREATOR = new ParcelCreator(3);
    public final String name;
    public final int index;
    public final int[] ops;

    public SavedItem(Parcel source) {
        this.name = source.readString();
        this.index = source.readInt();
        this.ops = source.createIntArray();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeInt(this.index);
        parcel.writeIntArray(this.ops);
    }
}
