/*
 * Holds saved string lists, typed items, a position and a query string, and writes them to a
 * Parcel in one fixed order. The order is: two string lists, a typed array, the int and the
 * string, another string list, then two typed lists. Whatever reads the Parcel back must consume
 * the fields in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SavedState4 implements Parcelable {
    /**
     * Rebuilds instances from a Parcel; it has to mirror the order used by writeToParcel.
     */
    public static final Creator<SavedState4> CREATOR = new ParcelCreator(10);
    public ArrayList genres;
    public ArrayList artists;
    public SavedItem[] items;
    public int position;
    public String query;
    public ArrayList tags;
    public ArrayList stations;
    public ArrayList history;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(this.genres);
        parcel.writeStringList(this.artists);
        // items goes out as a typed array, and stations and history as typed lists, so their
        // elements must be Parcelable. The string lists must hold strings.
        parcel.writeTypedArray(this.items, i);
        parcel.writeInt(this.position);
        parcel.writeString(this.query);
        parcel.writeStringList(this.tags);
        parcel.writeTypedList(this.stations);
        parcel.writeTypedList(this.history);
    }
}
