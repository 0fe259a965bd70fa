/*
 * Implements a one-argument callback whose kind picks one of three actions on a podcast player
 * fragment. Kind 0 stores a new overflow menu state in the fragment's view model. Kind 1 plays the
 * queued station at the given index, and any other kind removes the station at that index from the
 * queue. The two queue actions read the queue from the playback service and do nothing when there
 * is no service. All three return Unit.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowMenuState;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class RadioQueueCallback implements OneArgFunction {
    public final int kind;

    public final PodcastPlayerFragment presenter;

    public RadioQueueCallback(PodcastPlayerFragment podcastPlayerFragment, int i) {
        this.kind = i;
        this.presenter = podcastPlayerFragment;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        PodcastPlayerFragment presenter = this.presenter;
        switch (this.kind) {
            case 0: {
                RadioNowPlayingOverflowMenuState state = (RadioNowPlayingOverflowMenuState) obj;
                MutableStateFlow menuState = ((PodcastPlayerViewModel) presenter.viewModel.getValue()).overflowMenuState;
                // Atomically replace the current overflow menu state.
                Object current;
                // The new state does not depend on the old one, so the result is the same as a
                // plain set; the loop only retries when another writer changes the value between
                // the read and the compare.
                do {
                    current = menuState.getValue();
                } while (!menuState.compareAndSet(current, state));
                return unit;
            }
            case 1: {
                int intValue = (Integer) obj;
                RadioPlaybackService service = RadioUtils2.getPlaybackService();
                if (service != null) {
                    List<Station> currentQueueSnapshot = service.getCurrentQueueSnapshot();
                    Station station = (Station) CollectionUtils.getOrNull(intValue, currentQueueSnapshot);
                    // When no station comes back for the index, the queue is neither updated nor
                    // prepared, and the views are not refreshed.
                    if (station != null) {
                        Object result;
                        try {
                            // The queue is updated before the episode is prepared. A throw from
                            // either call becomes a FailureResult and shows the toast instead of
                            // propagating.
                            presenter.updatePlaybackQueue(service, currentQueueSnapshot, intValue);
                            service.preparePodcastEpisode(station, currentQueueSnapshot, intValue, true);
                            result = unit;
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        if (ResultFailureExtractor.exceptionOrNull(result) != null) {
                            RadioStreamUtils.makeToastRes(presenter.requireContext(), R.string.recording_start_failed, 0).show();
                        }
                        // Runs after both success and failure.
                        presenter.updateViews();
                    }
                }
                return unit;
            }
            default: {
                int intValue = (Integer) obj;
                RadioPlaybackService service = RadioUtils2.getPlaybackService();
                if (service != null) {
                    ArrayList list = CollectionUtils.toMutableList((Collection) service.getCurrentQueueSnapshot());
                    int currentIndex = service.getCurrentIndex();
                    // Remove a queued station other than the one playing, keeping the current index in range.
                    if (intValue != currentIndex && intValue >= 0 && intValue < list.size() && list.size() > 1) {
                        list.remove(intValue);
                        presenter.updatePlaybackQueue(service, list,
                                MusicUtils.coerceInInt(intValue < currentIndex ? currentIndex - 1 : currentIndex, 0, list.size() - 1));
                        presenter.updateViews();
                    }
                }
                return unit;
            }
        }
    }
}
