/*
 * Saved view state that adds one checked flag, written to the parcel as a single byte, 1 or 0,
 * after the parent state's data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ToggleSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ToggleSavedState> CREATOR = new ParcelCreator(2);
    public boolean checked;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeByte(this.checked ? (byte)1 : 0);
    }

    public ToggleSavedState(Parcel parcel) {
        super(parcel);
    }

    public ToggleSavedState(Parcelable superState) {
        super(superState);
    }
}
