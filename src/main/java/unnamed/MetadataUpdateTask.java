package unnamed;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarDeferredTintCoordinator;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.car.AndroidAutoMediaService;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

/**
 * A posted step chosen by kind, each on the four values its caller captured: the now-playing text
 * of the radio service reaching Android Auto (0) and the service's listeners (16), a podcast show
 * of the Android Auto catalog looked up so its episodes can be listed (-1), the outcome of adding
 * stations to a new radio playlist (18 done, 19 failed) and the deferred toolbar tint (22); a
 * session command step's end (3) and a group route's changed members (6).
 */
public final class MetadataUpdateTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public MetadataUpdateTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    /** Looks up a podcast show of the Android Auto catalog whose feed is not known yet. */
    public MetadataUpdateTask(StationSearchRepository catalog, Station show, String mediaId, String showKey) {
        this(catalog, show, mediaId, showKey, -1);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case -1: {
                StationSearchRepository catalog = (StationSearchRepository) this.first;
                Station show = (Station) this.second;
                try {
                    Station resolved = (Station) catalog.stationSource.invoke(show);
                    if (resolved != null && resolved.podcastFeedUrl != null && !resolved.podcastFeedUrl.trim().isEmpty()) {
                        show.podcastFeedUrl = resolved.podcastFeedUrl;
                        // The node lists the show's episodes once it is loaded again.
                        catalog.stationCatalog.invoke((String) this.third);
                        return;
                    }
                } catch (Throwable t) {
                    AppLog.w("AndroidAutoMedia", "podcast show lookup failed key=" + this.fourth, t);
                }
                // Tried again the next time the show is opened.
                catalog.seenKeys.remove((String) this.fourth);
                return;
            }
            case 0:
                ((AndroidAutoMediaService) this.first).syncRadioState(true);
                return;
            case 3:
                // A session command's step finished (DispatchRunnable5 0, which no code of the program
                // builds): the controller's command queue (StepCallback) is flushed again under the
                // manager's lock, a queue the program doesn't hold.
                throw new UnsupportedOperationException("MetadataUpdateTask.run kind 3: not in the first commit");
            case 6:
                // The group route's member routes changed (BaseRouteGroupLoader.routeGroup, which no code
                // of the program calls, nor extends that class): the router's listener member that takes
                // them is missing.
                throw new UnsupportedOperationException("MetadataUpdateTask.run kind 6: not in the first commit");
            case 15:
                // The radio playlists loaded for an activity (BackgroundTask3's last kind, which no
                // code of the program builds); no code says what is shown with them.
                throw new UnsupportedOperationException("MetadataUpdateTask.run kind 15: not in the first commit");
            case 16:
                for (Object listener : (Iterable) this.first) {
                    ((PlayerStateListener) listener).onNowPlayingMetadataChanged((String) this.second, (String) this.third,
                            (String) this.fourth);
                }
                return;
            case 18: {
                Activity activity = (Activity) this.first;
                AppUtils.showAddedToPlaylistToast(activity, ((ArrayList) this.third).size(), (String) this.second);
                ((AppAlertDialog) this.fourth).dismiss();
                return;
            }
            case 19:
                AppUtils.showErrorToast((Activity) this.third, "Failed to add to playlist", (Throwable) this.fourth);
                ((EditText) this.first).setEnabled(true);
                return;
            default:
                RadioToolbarDeferredTintCoordinator.applyPopupThenActionTintNow((Fragment) this.first, (Toolbar) this.second,
                        (IntConsumer) this.third, (IntSupplier) this.fourth);
        }
    }
}
