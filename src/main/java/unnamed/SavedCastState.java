package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The saved state of a cast control. It writes nothing beyond its type, so reading one back consumes no bytes.
 */
public final class SavedCastState implements Parcelable {
    public static final Parcelable.Creator<SavedCastState> CREATOR = new ParcelCreator(16);

    public SavedCastState(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
