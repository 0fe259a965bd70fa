package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ToggleSavedState extends SavedStateBase {

  public boolean enabled;

  public static final Parcelable.Creator<ToggleSavedState> CREATOR = new TypedParcelableCreator(6);

  public ToggleSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    // The looked-up loader is discarded. Only super receives a loader.
    if (loader == null) {
      ToggleSavedState.class.getClassLoader();
    }
    // This must be read after super, mirroring writeToParcel. Only the value 1 reads as true.
    enabled = source.readInt() == 1;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeInt(enabled ? 1 : 0);
  }

  public ToggleSavedState(Parcelable superState) {
    super(superState);
  }
}
