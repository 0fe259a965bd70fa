/*
 * Parcels the position, then the track, so reading back must follow that order. writeParcelable
 * also records the track's class, so that class's own creator can rebuild it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved track and its position.
 */
public final class SavedTrackState implements Parcelable {
    public static final Parcelable.Creator<SavedTrackState> CREATOR = new ParcelCreator(22);
    public int position;
    public Parcelable track;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeParcelable(track, flags);
    }
}
