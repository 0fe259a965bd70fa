package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved custom playback action. It writes nothing beyond its type, so reading one back consumes no bytes.
 */
public final class PlaybackCustomAction implements Parcelable {
    public static final Parcelable.Creator<PlaybackCustomAction> CREATOR = new ParcelCreator(26);

    public PlaybackCustomAction(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
