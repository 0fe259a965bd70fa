package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved playback record. It writes nothing beyond its type, so reading one back consumes no bytes.
 */
public final class PlaybackRecord implements Parcelable {
    public static final Parcelable.Creator<PlaybackRecord> CREATOR = new ParcelCreator(6);

    public PlaybackRecord(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
