package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The saved state of a search screen. It writes nothing beyond its type, so reading one back consumes no bytes.
 */
public final class SavedSearchState implements Parcelable {
    public static final Parcelable.Creator<SavedSearchState> CREATOR = new ParcelCreator(11);

    public SavedSearchState(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
