/*
 * Wraps one Bundle so it can be sent in a Parcel. writeToParcel stores it with writeBundle, and
 * the two-argument constructor reads it back with readBundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable implements Parcelable {
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new TypedParcelableCreator(5);
    public final Bundle bundle;

    public BundleParcelable(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public BundleParcelable(Parcel parcel, ClassLoader classLoader) {
        this.bundle = parcel.readBundle();
        // The class loader lets custom Parcelable values inside the bundle be unmarshalled. A null
        // loader, or a bundle that was written as null, leaves it unset.
        if (classLoader != null) {
            Bundle bundle = this.bundle;
            if (bundle != null) {
                bundle.setClassLoader(classLoader);
            }
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeBundle(this.bundle);
    }
}
