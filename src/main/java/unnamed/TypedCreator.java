package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable.Creator chosen by kind. Kind 6 reads a Timestamp as Timestamp.writeToParcel writes
 * it: the seconds as a long, then the nanoseconds as an int.
 */
public final class TypedCreator implements Parcelable.Creator {
    public final int kind;

    public TypedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        if (this.kind == 6) {
            return new Timestamp(source.readLong(), source.readInt());
        }
        throw new IllegalStateException("no parcel reader for kind " + this.kind);
    }

    @Override
    public final Object[] newArray(int size) {
        if (this.kind == 6) {
            return new Timestamp[size];
        }
        throw new IllegalStateException("no parcel reader for kind " + this.kind);
    }
}
