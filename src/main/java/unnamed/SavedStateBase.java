/*
 * Base for parcelable saved view state that wraps a parent's saved state. EMPTY_STATE is the
 * marker for no parent state. Passed to the main constructor, the marker is stored as null. A
 * parcel with no stored parent yields the marker rather than null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedStateBase implements Parcelable {

    public static final SavedStateBase EMPTY_STATE = new SavedStateBase() {};
    public static final Parcelable.Creator<SavedStateBase> CREATOR = new TypedParcelableCreator(0);
    public final Parcelable superState;
    
    public SavedStateBase(Parcelable superState) {
        // Null is rejected, so callers pass EMPTY_STATE to mean no parent state, and it is kept as
        // null.
        if (superState == null) {
            CoroutineErrors.error("superState must not be null");
            throw null;
        }
        if (superState == EMPTY_STATE) {
            superState = null;
        }
        this.superState = superState;
    }
    
    public SavedStateBase() {
        this.superState = null;
    }
    
    public SavedStateBase(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        // A missing parent state in the parcel becomes EMPTY_STATE, so superState is non-null
        // after reading.
        if (superState == null) {
            superState = EMPTY_STATE;
        }
        this.superState = superState;
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // superState is null after the no-arg constructor or after EMPTY_STATE was passed in.
        // writeParcelable writes that as a null entry, which the parcel constructor turns into
        // EMPTY_STATE when read back.
        out.writeParcelable(this.superState, flags);
    }
}
