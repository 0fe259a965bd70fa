package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelled state with no fields of its own. It writes nothing beyond its type, so reading one back consumes no bytes.
 */
public final class GenericParcelState implements Parcelable {
    public static final Parcelable.Creator<GenericParcelState> CREATOR = new ParcelCreator(1);

    public GenericParcelState(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
