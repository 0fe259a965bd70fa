package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The saved state of a playlist screen. It writes nothing beyond its type, so reading one back consumes no bytes.
 */
public final class SavedPlaylistState implements Parcelable {
    public static final Parcelable.Creator<SavedPlaylistState> CREATOR = new ParcelCreator(14);

    public SavedPlaylistState(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
