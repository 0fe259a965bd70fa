package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved int value. Fields are written in the order the creator reads them.
 */
public final class IntState implements Parcelable {
    public static final Parcelable.Creator<IntState> CREATOR = new ParcelCreator(0);
    public int value;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
    }
}
