package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved state with one enabled flag, written after the superclass state; TypedParcelableCreator(6)
 * reads it back.
 */
public final class SavedState2 extends SavedStateBase {

  public boolean enabled;

  public static final Parcelable.Creator<SavedState2> CREATOR = new TypedParcelableCreator(6);

  public SavedState2(Parcel source, ClassLoader loader) {
    super(source, loader);
    // The looked-up loader is discarded. Only super receives a loader.
    if (loader == null) {
      SavedState2.class.getClassLoader();
    }
    // This must be read after super, mirroring writeToParcel. Only the value 1 reads as true.
    enabled = source.readInt() == 1;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeInt(enabled ? 1 : 0);
  }

  public SavedState2(Parcelable superState) {
    super(superState);
  }
}
