/*
 * A saved view state that adds no fields: each constructor hands an empty state, a parent state or
 * a Parcel to AbsSavedState, and CREATOR rebuilds instances through ParcelCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public class SavedViewState extends AbsSavedState {
    public SavedViewState() {
        super(AbsSavedState.EMPTY_STATE);
    }

    public SavedViewState(Parcelable superState) {
        super(superState);
    }

    public SavedViewState(Parcel source) {
        super(source);
    }

    /**
     * The int argument is not used; this overload reads the parcel the same way as the one above.
     */
    public SavedViewState(Parcel source, int ignored) {
        super(source);
    }


    public static final Creator<SavedViewState> CREATOR = new ParcelCreator(27);
}
