package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved queue entry. It writes nothing beyond its type, so reading one back consumes no bytes.
 */
public final class QueueRecord implements Parcelable {
    public static final Parcelable.Creator<QueueRecord> CREATOR = new ParcelCreator(7);

    public QueueRecord(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
