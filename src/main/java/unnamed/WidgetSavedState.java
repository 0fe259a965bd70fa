package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The saved state of a widget: the super state it was created with.
 */
public final class WidgetSavedState extends SavedStateBase {
    public static final Parcelable.Creator<WidgetSavedState> CREATOR = new TypedParcelableCreator(2);

    public WidgetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    public WidgetSavedState(Parcelable superState) {
        super(superState);
    }
}
