package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The saved state of a toolbar. It writes nothing beyond its type, so reading one back consumes no bytes.
 */
public final class SavedToolbarState implements Parcelable {
    public static final Parcelable.Creator<SavedToolbarState> CREATOR = new ParcelCreator(28);

    public SavedToolbarState(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
