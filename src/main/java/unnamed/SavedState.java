/*
 * Carries a text input's error text and its error-enabled flag through a Parcel, written and read
 * after the base class's own saved state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class SavedState extends SavedStateBase
{
    public static final Parcelable.Creator<SavedState> CREATOR;
    public CharSequence error;
    public boolean errorEnabled;
    
    static {
        CREATOR = new TypedParcelableCreator(11);
    }
    
    public SavedState(Parcel readFromParcel, ClassLoader classLoader) {
        super(readFromParcel, classLoader);
        // Fields are read in the same order that writeToParcel writes them, after the base state;
        // changing one order without the other corrupts restoration.
        this.error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(readFromParcel);
        // Any int other than 1 restores as false.
        this.errorEnabled = readFromParcel.readInt() == 1;
    }
    
    public SavedState(Parcelable parcelable) {
        // Here error stays null and errorEnabled false until the caller sets them.
        super(parcelable);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("TextInputLayout.SavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" error=");
        sb.append(this.error);
        sb.append("}");
        return sb.toString();
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        super.writeToParcel(parcel, n);
        TextUtils.writeToParcel(this.error, parcel, n);
        parcel.writeInt(this.errorEnabled ? 1 : 0);
    }
}
