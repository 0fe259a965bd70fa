package unnamed;

import android.media.session.MediaSession;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a framework media session token, and the extra binder a compat session attaches (null when
 * none).
 */
public final class SessionTokenHolder implements Parcelable {
    public static final Parcelable.Creator<SessionTokenHolder> CREATOR = new ParcelCreator(20);
    public final MediaSession.Token token;
    public final Object extraBinder;

    public SessionTokenHolder(MediaSession.Token token, Object extraBinder) {
        this.token = token;
        this.extraBinder = extraBinder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(token, flags);
    }
}
