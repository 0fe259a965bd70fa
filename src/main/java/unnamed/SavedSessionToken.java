package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved media session token. It writes nothing beyond its type, so reading one back consumes no bytes.
 */
public final class SavedSessionToken implements Parcelable {
    public static final Parcelable.Creator<SavedSessionToken> CREATOR = new ParcelCreator(19);

    public SavedSessionToken(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
