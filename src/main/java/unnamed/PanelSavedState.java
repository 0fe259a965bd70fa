package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The saved state of a panel: the super state it was created with.
 */
public final class PanelSavedState extends SavedStateBase {
    public static final Parcelable.Creator<PanelSavedState> CREATOR = new TypedParcelableCreator(7);

    public PanelSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    public PanelSavedState(Parcelable superState) {
        super(superState);
    }
}
