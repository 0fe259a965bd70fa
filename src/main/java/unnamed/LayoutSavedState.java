package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The saved state of a layout: the super state it was created with.
 */
public final class LayoutSavedState extends SavedStateBase {
    public static final Parcelable.Creator<LayoutSavedState> CREATOR = new TypedParcelableCreator(3);

    public LayoutSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    public LayoutSavedState(Parcelable superState) {
        super(superState);
    }
}
