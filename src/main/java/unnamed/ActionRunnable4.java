/*
 * Runs one of several deferred actions against a PodcastPlayerFragment, with the action picked by
 * an int fixed at construction so one class can be posted for many jobs. Actions 0 and 4 show the
 * sleep-timer toast, 1 dismisses the fragment, 2 reapplies theme colors and redraws, 3 shows
 * buffering feedback, and 5 refreshes the queue name and views. Any other value resets buffering
 * state and stops playback. Action 3 gives the presenter a new instance with action 6, so the
 * retry from that feedback lands in the reset branch.
 */
package unnamed;

import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackPresenter;
import com.privelor.jukebox.RadioPlaybackService2;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class ActionRunnable4 implements Runnable {
    public final int action;
    public final PodcastPlayerFragment fragment;

    public ActionRunnable4(PodcastPlayerFragment podcastPlayerFragment, int action) {
        this.action = action;
        this.fragment = podcastPlayerFragment;
    }

    @Override
    public final void run() {
        int action = this.action;
        PodcastPlayerFragment podcastPlayerFragment = this.fragment;
        switch (action) {
            case 0: {
                Context context = podcastPlayerFragment.getContext();
                // A null context means the fragment is not attached, so no toast is shown.
                if (context != null) {
                    RadioStreamUtils.makeToastFromResource(context, R.string.sleep_timer_started, 0).show();
                }
                return;
            }
            case 1:
                podcastPlayerFragment.dismissAllowingStateLoss();
                return;
            case 2: {
                Context context = podcastPlayerFragment.getContext();
                if (context != null) {
                    podcastPlayerFragment.getView();
                    ThemeManager.applyStatusBarColor(context);
                    ThemeManager.requestThemeRefresh("PodcastNowPlayingDialog.palette_toggle");
                    podcastPlayerFragment.updateViews();
                }
                return;
            }
            case 3:
                // The flag is set before the presenter is shown; the reset branch clears it again.
                podcastPlayerFragment.bufferingFeedbackShown = true;
                RadioBufferingFeedbackPresenter.show(podcastPlayerFragment.getContext(), podcastPlayerFragment.getView(),
                        podcastPlayerFragment.getView(), podcastPlayerFragment.getActivity(),
                        podcastPlayerFragment.playPauseButton, new ActionRunnable4(podcastPlayerFragment, 6),
                        R.string.podcast_stream_buffering_retrying);
                return;
            case 4: {
                Context context = podcastPlayerFragment.getContext();
                if (context != null) {
                    RadioStreamUtils.makeToastFromResource(context, R.string.sleep_timer_started, 0).show();
                }
                return;
            }
            case 5:
                podcastPlayerFragment.refreshQueueName();
                podcastPlayerFragment.updateViews();
                return;
            default: {
                // Clears the pending wait and the buffering UI before stopping the service, then
                // redraws so the controls show the stopped state; stop is skipped when no service
                // is available.
                podcastPlayerFragment.waitStationId = null;
                podcastPlayerFragment.waitStartedAtMs = 0L;
                podcastPlayerFragment.bufferingCoordinator.forceDismiss();
                podcastPlayerFragment.bufferingFeedbackShown = false;
                RadioPlaybackService2 playbackService = RadioUtils2.getPlaybackService();
                if (playbackService != null) {
                    playbackService.stop();
                }
                podcastPlayerFragment.updateViews();
                return;
            }
        }
    }
}
