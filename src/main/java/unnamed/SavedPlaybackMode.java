package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved playback mode: mode, index and whether it is enabled. Fields are written in the order the creator reads them.
 */
public final class SavedPlaybackMode implements Parcelable {
    public static final Parcelable.Creator<SavedPlaybackMode> CREATOR = new ParcelCreator(13);
    public int mode;
    public int index;
    public boolean enabled;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mode);
        dest.writeInt(index);
        dest.writeInt(enabled ? 1 : 0);
    }
}
