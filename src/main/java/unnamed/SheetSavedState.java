package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The saved state of a sheet: the super state it was created with.
 */
public final class SheetSavedState extends SavedStateBase {
    public static final Parcelable.Creator<SheetSavedState> CREATOR = new TypedParcelableCreator(10);

    public SheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    public SheetSavedState(Parcelable superState) {
        super(superState);
    }
}
