package unnamed;

import android.media.session.MediaSession;

/**
 * The session copy's side for older controllers: the platform session they talk to.
 */
public final class CompatSessionImpl {
    public final MediaSession platformSession;

    public CompatSessionImpl(MediaSession platformSession) {
        this.platformSession = platformSession;
    }
}
