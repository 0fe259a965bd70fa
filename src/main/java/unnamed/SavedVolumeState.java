package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The saved state of a volume control: its super state, then the volume (null when unset).
 */
public final class SavedVolumeState extends SavedStateBase {
    public static final Parcelable.Creator<SavedVolumeState> CREATOR = new ParcelCreator(15);
    public Integer volume;

    /**
     * Reads only the super state; the creator reads the volume.
     */
    public SavedVolumeState(Parcel source) {
        super(source, null);
    }

    public SavedVolumeState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(volume);
    }
}
