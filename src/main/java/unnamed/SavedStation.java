package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A station entry in a saved search state. It writes nothing beyond its type, so reading one back consumes no bytes.
 */
public final class SavedStation implements Parcelable {
    public static final Parcelable.Creator<SavedStation> CREATOR = new ParcelCreator(4);

    public SavedStation(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
