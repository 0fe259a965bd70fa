package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackPresenter;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * A task posted for the episode fragment: kind 4 lays out the bottom margin again once the player
 * has a height; kind 0 shows the buffering feedback of a long wait (as the player sheet's
 * ActionRunnable4 3 does); the others refresh the mini player (after a play tap).
 */
public final class FragmentTask implements Runnable {
    public final PodcastEpisodeFragment fragment;
    public final int kind;

    public FragmentTask(PodcastEpisodeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) {
            return;
        }
        if (kind == 4) {
            fragment.updateBottomMargin();
        } else if (kind == 0) {
            fragment.bufferingFeedbackShown = true;
            RadioBufferingFeedbackPresenter.show(fragment.getContext(), fragment.getView(), fragment.getView(), fragment.getActivity(),
                    fragment.playButton, null, R.string.podcast_stream_buffering_retrying);
        } else {
            fragment.updateMiniPlayer();
        }
    }
}
