package unnamed;

import com.privelor.jukebox.RadioPlaybackService2;

/**
 * Whether the episode screen may show buffering feedback now: it is attached and the session has
 * no stream error.
 */
public final class BufferingCallback implements ZeroArgAction {
    public final PodcastEpisodeFragment fragment;
    public final RadioPlaybackService2 session;
    public final int kind;

    public BufferingCallback(PodcastEpisodeFragment fragment, RadioPlaybackService2 session, int kind) {
        this.fragment = fragment;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(fragment.isAdded() && session != null && !session.hasStreamError());
    }
}
