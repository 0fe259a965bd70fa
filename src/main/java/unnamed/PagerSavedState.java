package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The saved state of a pager: its view id, current item and adapter state, written after the
 * super state in that order.
 */
public final class PagerSavedState extends SavedStateBase {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new TypedParcelableCreator(13);
    public int viewId;
    public int currentItem;
    public Parcelable adapterState;

    public PagerSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        viewId = source.readInt();
        currentItem = source.readInt();
        adapterState = source.readParcelable(loader);
    }

    /**
     * Reads only the super state; the caller reads the other fields.
     */
    public PagerSavedState(Parcel source) {
        super(source, null);
    }

    public PagerSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(viewId);
        dest.writeInt(currentItem);
        dest.writeParcelable(adapterState, flags);
    }
}
