/*
 * One creator serves fourteen saved-state types, chosen by the type value: 0 to 12 map to fixed
 * classes and every other value maps to PagerSavedState. Both createFromParcel variants and
 * newArray switch on the same numbering. A type number must therefore mean the same class in all
 * three, or arrays and instances will disagree.
 */
package unnamed;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public final class TypedParcelableCreator implements Parcelable.ClassLoaderCreator {
    public final int type;

    public TypedParcelableCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                // Type 0 has no content of its own: a null nested parcelable yields the shared
                // EMPTY_STATE, and a non-null one goes to CoroutineErrors.illegalState, with null
                // returned if that call comes back.
                if (parcel.readParcelable(null) == null) {
                    return SavedStateBase.EMPTY_STATE;
                }
                CoroutineErrors.illegalState("superState must be null");
                return null;
            case 1:
                // Without a loader argument, types 1 to 12 pass null as the loader to their parcel
                // constructors.
                return new ViewStateRecord(parcel, null);
            case 2:
                return new WidgetSavedState(parcel, null);
            case 3:
                return new LayoutSavedState(parcel, null);
            case 4:
                return new ListSavedState(parcel, null);
            case 5:
                return new BundleParcelable(parcel, null);
            case 6:
                return new SavedState2(parcel, null);
            case 7:
                return new PanelSavedState(parcel, null);
            case 8:
                return new ParcelableSparseArray(parcel, null);
            case 9:
                return new RecyclerSavedState(parcel, null);
            case 10:
                return new SheetSavedState(parcel, null);
            case 11:
                return new SavedState(parcel, null);
            case 12:
                return new SavedState3(parcel, null);
            default:
                PagerSavedState state;
                // On API 24 (Build.VERSION_CODES.N) and above, the two-argument constructor reads
                // the state; below that, the fields are read here after the one-argument
                // constructor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    state = new PagerSavedState(parcel, null);
                } else {
                    state = new PagerSavedState(parcel);
                    // These three reads must follow the order in which viewId, currentItem and
                    // adapterState were written to the parcel.
                    state.viewId = parcel.readInt();
                    state.currentItem = parcel.readInt();
                    state.adapterState = parcel.readParcelable(null);
                }
                return state;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Each array's element type matches the class that the same type number produces, with
        // SavedStateBase for type 0.
        switch (this.type) {
            case 0:
                return new SavedStateBase[i];
            case 1:
                return new ViewStateRecord[i];
            case 2:
                return new WidgetSavedState[i];
            case 3:
                return new LayoutSavedState[i];
            case 4:
                return new ListSavedState[i];
            case 5:
                return new BundleParcelable[i];
            case 6:
                return new SavedState2[i];
            case 7:
                return new PanelSavedState[i];
            case 8:
                return new ParcelableSparseArray[i];
            case 9:
                return new RecyclerSavedState[i];
            case 10:
                return new SheetSavedState[i];
            case 11:
                return new SavedState[i];
            case 12:
                return new SavedState3[i];
            default:
                return new PagerSavedState[i];
        }
    }

    /**
     * Follows the same numbering as the one-argument path, but hands the supplied loader to the
     * nested read and to each constructor.
     */
    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.type) {
            case 0:
                if (parcel.readParcelable(classLoader) == null) {
                    return SavedStateBase.EMPTY_STATE;
                }
                CoroutineErrors.illegalState("superState must be null");
                return null;
            case 1:
                return new ViewStateRecord(parcel, classLoader);
            case 2:
                return new WidgetSavedState(parcel, classLoader);
            case 3:
                return new LayoutSavedState(parcel, classLoader);
            case 4:
                return new ListSavedState(parcel, classLoader);
            case 5:
                return new BundleParcelable(parcel, classLoader);
            case 6:
                return new SavedState2(parcel, classLoader);
            case 7:
                return new PanelSavedState(parcel, classLoader);
            case 8:
                return new ParcelableSparseArray(parcel, classLoader);
            case 9:
                return new RecyclerSavedState(parcel, classLoader);
            case 10:
                return new SheetSavedState(parcel, classLoader);
            case 11:
                return new SavedState(parcel, classLoader);
            case 12:
                return new SavedState3(parcel, classLoader);
            default:
                PagerSavedState state;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    state = new PagerSavedState(parcel, classLoader);
                } else {
                    state = new PagerSavedState(parcel);
                    state.viewId = parcel.readInt();
                    state.currentItem = parcel.readInt();
                    state.adapterState = parcel.readParcelable(null);
                }
                return state;
        }
    }
}
