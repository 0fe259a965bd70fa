/*
 * Maps one click handler onto many controls of an episode screen, with the index given at
 * construction choosing the fragment action a click performs. The actions range from scrolling and
 * sorting to playback transport, load cancelling, favorites and playlist picking. All state that
 * is read or changed lives on the fragment, and every case returns after its own action, so one
 * click runs exactly one case.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class EpisodeClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; values of 14 and above, and negative values, fall through to
     * clearSearch.
     */
    public final int index;
    public final PodcastEpisodeFragment fragment;

    public EpisodeClickListener(final PodcastEpisodeFragment podcastEpisodeFragment, final int i) {
        this.index = i;
        this.fragment = podcastEpisodeFragment;
    }

    @Override
    public final void onClick(final View view) {
        final PodcastEpisodeFragment this$0 = this.fragment;
        String queries = null;
        switch (this.index) {
            case 0: {
                final NestedScrollView scrollView = this$0.scrollView;
                if (scrollView != null) {
                    // Scrolling by minus the current offsets lands at 0,0: at scrollY 840 the call
                    // moves by 0,-840. The scroll view wins when present, and the list is used
                    // only without one.
                    scrollView.smoothScrollBy(0 - scrollView.getScrollX(), 0 - scrollView.getScrollY());
                    return;
                }
                final RecyclerView stationList = this$0.stationList;
                if (stationList != null) {
                    stationList.smoothScrollToPosition(0);
                    return;
                }
                return;
            }
            case 1: {
                this$0.loadEpisodes();
                return;
            }
            case 2: {
                // XOR with true flips the flag, and the new order is saved before the button and
                // the list are refreshed.
                this$0.sortAscending ^= true;
                this$0.saveSortPreference();
                this$0.updateSortButton();
                final EditText searchInput = this$0.searchInput;
                if (searchInput != null) {
                    final Editable e = searchInput.getText();
                    if (e != null) {
                        queries = e.toString();
                    }
                }
                // The list is refiltered with the current search text, or with an empty string
                // when there is no input or no text. The CatalogSource passed along names the
                // fragment's scrollEpisodesToTopAfterSort method.
                this$0.filterEpisodes(
                        queries == null ? "" : queries,
                        new CatalogSource(
                                0, this$0, PodcastEpisodeFragment.class, "scrollEpisodesToTopAfterSort", "scrollEpisodesToTopAfterSort()V", 0, 3));
                return;
            }
            case 3: {
                this$0.openNowPlaying();
                return;
            }
            case 4: {
                final Station show = this$0.show;
                final String stationId = show != null ? show.getStationIdProperty() : null;
                // When RadioUtils2 reports this show's station id as current, the click toggles
                // play/pause. bufferingSince is stamped only if isPlaybackRequested was false
                // before the toggle.
                if (RadioUtils2.isCurrentSubGenre(stationId)) {
                    final boolean requested = RadioUtils2.isPlaybackRequested();
                    if (!requested) {
                        this$0.bufferingSince = SystemClock.elapsedRealtime();
                    }
                    RadioPlaybackUtils.togglePlayPause();
                } else if (this$0.resumeStation != null) {
                    // Otherwise resumeStation plays if it is set; with neither, only the refreshes
                    // below run.
                    this$0.playShow(this$0.resumeStation);
                }
                if (this$0.adapter != null) {
                    this$0.adapter.refreshSelection();
                }
                this$0.updateMiniPlayer();
                return;
            }
            case 5: {
                // Stamped before the skip even when no playback service exists, and the mini
                // player refreshes either way.
                this$0.bufferingSince = SystemClock.elapsedRealtime();
                final RadioPlaybackService2 service = RadioUtils2.getPlaybackService();
                if (service != null) {
                    service.playPrevious();
                }
                this$0.updateMiniPlayer();
                return;
            }
            case 6: {
                this$0.bufferingSince = SystemClock.elapsedRealtime();
                final RadioPlaybackService2 service = RadioUtils2.getPlaybackService();
                if (service != null) {
                    service.playNext();
                }
                this$0.updateMiniPlayer();
                return;
            }
            case 7: {
                this$0.openNowPlaying();
                return;
            }
            case 8: {
                // Cases 8 and 9 differ only in sign: -10000 against +10000.
                this$0.seekBy(-10000L);
                return;
            }
            case 9: {
                this$0.seekBy(10000L);
                return;
            }
            case 10: {
                // A user cancel bumps loadGeneration, marks the load failed, hides the progress
                // view, drops any retry snackbar and shows the failure message.
                ++this$0.loadGeneration;
                this$0.loadFailed = true;
                if (this$0.loadingProgress != null) {
                    this$0.loadingProgress.setVisibility(View.GONE);
                }
                this$0.dismissRetrySnackbar();
                this$0.showEmptyMessage(this$0.getString(R.string.podcast_episode_load_failed), false, true);
                AppLog.d("PodcastEpisodeFragment", "PODCAST_EPISODES_LOAD_CANCELLED_BY_USER");
                return;
            }
            case 11: {
                this$0.consumeBackPress();
                return;
            }
            case 12: {
                final Station show = this$0.show;
                if (show != null) {
                    // toggleFavoriteShow returning true selects the added toast. Only in that case
                    // is the show passed to prewarmTopShows, while the icon and the toast update
                    // on both outcomes.
                    final boolean b2 =
                            this$0.getRepository().toggleFavoriteShow(show);
                    if (b2) {
                        final Context appContext = this$0.requireContext().getApplicationContext();
                        PodcastPrewarmer.prewarmTopShows(
                                1, appContext, "episode_detail_show_favorite", RadioUtils.singletonList(show));
                    }
                    this$0.updateFavoriteIcon();
                    RadioStreamUtils.makeToastRes(this$0.requireContext(), b2 ? R.string.podcast_show_favorite_added : R.string.podcast_show_favorite_removed, 0)
                            .show();
                }
                return;
            }
            case 13: {
                // An empty episode list shows a toast instead of opening the picker.
                if (this$0.episodes.isEmpty()) {
                    RadioStreamUtils.makeToastRes(this$0.requireContext(), R.string.podcast_playlist_no_episodes, 0).show();
                    return;
                }
                this$0.showPlaylistPicker(this$0.episodes);
                return;
            }
            default: {
                this$0.clearSearch();
            }
        }
    }
}
