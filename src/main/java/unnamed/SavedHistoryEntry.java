package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A search history entry: the query and how often it was run. Fields are written in the order the creator reads them.
 */
public final class SavedHistoryEntry implements Parcelable {
    public static final Parcelable.Creator<SavedHistoryEntry> CREATOR = new ParcelCreator(9);
    public String query;
    public int count;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(query);
        dest.writeInt(count);
    }
}
