package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The creator of ParcelableState (kind 28, the only one built): reads a review info (ReviewInfoImpl) in the
 * order ParcelableState.writeToParcel writes it, the pending intent and then the no-op flag.
 */
public final class ParcelableCreator implements Parcelable.Creator<ParcelableState> {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final ParcelableState createFromParcel(Parcel source) {
        PendingIntent pendingIntent = (PendingIntent) source.readParcelable(PendingIntent.class.getClassLoader());
        return new ReviewInfoImpl(pendingIntent, source.readInt() != 0);
    }

    @Override
    public final ParcelableState[] newArray(int size) {
        return new ReviewInfoImpl[size];
    }
}
