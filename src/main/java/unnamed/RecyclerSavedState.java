/*
 * Keeps a RecyclerView layout manager's state with the base saved state across parceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecyclerSavedState extends SavedStateBase {
  public static final Parcelable.Creator<RecyclerSavedState> CREATOR =
      new TypedParcelableCreator(9);

  public RecyclerSavedState(Parcel source, ClassLoader classLoader) {
    super(source, classLoader);
    // Without a supplied loader, RecyclerView's own class loader is used to unparcel the layout
    // manager state.
    layoutManagerState = source.readParcelable(
        classLoader == null ? androidx.recyclerview.widget.RecyclerView.class.getClassLoader() : classLoader);
  }

  public RecyclerSavedState(Parcelable superState) {
    super(superState);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // Written after the base state, matching the read order in the Parcel constructor.
    dest.writeParcelable(layoutManagerState, 0);
  }

  public Parcelable layoutManagerState;
}
