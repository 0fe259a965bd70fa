package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The saved state of a layout. It writes nothing beyond its type, so reading one back consumes no bytes.
 */
public final class SavedLayoutState implements Parcelable {
    public static final Parcelable.Creator<SavedLayoutState> CREATOR = new ParcelCreator(21);

    public SavedLayoutState(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
