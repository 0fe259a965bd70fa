package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The saved state of a list: the super state it was created with.
 */
public final class ListSavedState extends SavedStateBase {
    public static final Parcelable.Creator<ListSavedState> CREATOR = new TypedParcelableCreator(4);

    public ListSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    public ListSavedState(Parcelable superState) {
        super(superState);
    }
}
