package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The saved state of a view: the super state it was created with.
 */
public final class ViewStateRecord extends SavedStateBase {
    public static final Parcelable.Creator<ViewStateRecord> CREATOR = new TypedParcelableCreator(1);

    public ViewStateRecord(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    public ViewStateRecord(Parcelable superState) {
        super(superState);
    }
}
