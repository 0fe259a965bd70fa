/*
 * Holds a rating or progress value as a style int and a float. writeToParcel writes the style
 * first and then the value, and CREATOR, a ParcelCreator of kind 29, rebuilds instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A rating or progress value: its style and its value.
 */
public final class ProgressParcel implements Parcelable {
    public static final Parcelable.Creator<ProgressParcel> CREATOR = new ParcelCreator(29);
    public final int style;
    public final float value;

    public ProgressParcel(int style, float value) {
        this.style = style;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order matters: a reader must take the int before the float.
        dest.writeInt(style);
        dest.writeFloat(value);
    }
}
