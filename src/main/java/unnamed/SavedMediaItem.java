package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved browsable media item. It writes nothing beyond its type, so reading one back consumes no bytes.
 */
public final class SavedMediaItem implements Parcelable {
    public static final Parcelable.Creator<SavedMediaItem> CREATOR = new ParcelCreator(18);

    public SavedMediaItem(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
