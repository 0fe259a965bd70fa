/*
 * Parcelable description of a media session custom action: an action string, a display name, an
 * icon int and optional extras. The Parcel constructor reads exactly what writeToParcel writes, in
 * the same order.
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class CustomAction implements Parcelable {
    public static final Parcelable.Creator<CustomAction> CREATOR = new ParcelCreator(26);

    public final String action;
    public final Bundle extras;
    public final int icon;
    public final CharSequence name;
    public PlaybackState.CustomAction platformAction;

    public CustomAction(Parcel parcel) {
        String string = parcel.readString();
        // getClass() rejects a null action or name read from the parcel with a
        // NullPointerException.
        string.getClass();
        this.action = string;
        CharSequence charSequence = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR
                .createFromParcel(parcel);
        charSequence.getClass();
        this.name = charSequence;
        this.icon = parcel.readInt();
        // The extras bundle is read with the class loader of GlContextHolder.
        this.extras = parcel.readBundle(GlContextHolder.class.getClassLoader());
    }

    public CustomAction(String action, CharSequence name, int icon, Bundle extras) {
        this.action = action;
        this.name = name;
        this.icon = icon;
        this.extras = extras;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        // The action string is not part of this text.
        String str = "Action:mName='" + this.name + ", mIcon=" + this.icon +
                ", mExtras=" + this.extras;
        return str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order must match the Parcel constructor: string, CharSequence, int, Bundle.
        parcel.writeString(this.action);
        TextUtils.writeToParcel(this.name, parcel, flags);
        parcel.writeInt(this.icon);
        parcel.writeBundle(this.extras);
    }
}
