package unnamed;

import androidx.fragment.app.Fragment;

import com.privelor.jukebox.RadioPlaybackService2;

/**
 * Whether a podcast screen (the episode list, kind 18, or the player sheet, kind 19) may show
 * buffering feedback now: it is attached and the session has no stream error.
 */
public final class BufferingCallback implements ZeroArgAction {
    public final Fragment fragment;
    public final RadioPlaybackService2 session;
    public final int kind;

    public BufferingCallback(Fragment fragment, RadioPlaybackService2 session, int kind) {
        this.fragment = fragment;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(fragment.isAdded() && session != null && !session.hasStreamError());
    }
}
