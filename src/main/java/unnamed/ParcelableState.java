package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableState implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ReviewInfoImpl reviewInfo;

        // Every instance is assumed to be a ReviewInfo (ReviewInfoImpl); any other subclass throws
        // ClassCastException. The write order must match what CREATOR reads.
        reviewInfo = (ReviewInfoImpl) this;
        dest.writeParcelable(reviewInfo.pendingIntent, 0);
        dest.writeInt(reviewInfo.isNoOp ? 1 : 0);
    }

    public static final Creator<ParcelableState> CREATOR =
            new ParcelableCreator(28);
}
