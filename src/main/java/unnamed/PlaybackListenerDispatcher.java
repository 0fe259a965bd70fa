/*
 * Single LocalPlaybackListener class that forwards each playback snapshot to one of seven
 * receivers, chosen by kind and cast from the untyped target when a callback arrives. A target
 * whose type does not match its kind is not detected at construction; the cast throws
 * ClassCastException on the first callback.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackListener;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackSnapshot;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.QCircleActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryPlaybackShellCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.presenters.PlayerPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.presenters.QueuePagerPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.presenters.QueuePresenter;
import com.privelor.jukebox.car.AndroidAutoMediaService;

import java.util.Set;

public final class PlaybackListenerDispatcher implements LocalPlaybackListener {

    public final Object target;
    public final int kind;

    public PlaybackListenerDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPlaybackChanged(LocalPlaybackSnapshot snapshot) {
        switch (this.kind) {
            case 0 -> {
                AndroidAutoMediaService service = (AndroidAutoMediaService) this.target;
                Set value = AndroidAutoMediaService.radioKeywords;
                // Throws NullPointerException for a null snapshot before anything is posted; the
                // work itself then runs later on the service's main handler thread.
                snapshot.getClass();
                service.mainHandler.post((new DispatchRunnable2(service, (LocalPlaybackSnapshot) snapshot, 3)));
            }
            case 1 -> LibraryPlaybackShellCoordinator.onPlaybackSnapshotChanged((LibraryPlaybackShellCoordinator) this.target, (LocalPlaybackSnapshot) snapshot);
            case 2 -> {
                LyricsPresenter presenter = (LyricsPresenter) this.target;
                // The snapshot is not passed on; this receiver only posts a HideViewAction to the
                // presenter's handler.
                presenter.handler.post(new HideViewAction(22, presenter));
            }
            case 3 -> PlayerPresenter.onPlaybackSnapshot((PlayerPresenter) this.target, (LocalPlaybackSnapshot) snapshot);
            case 4 -> QCircleActivity.onPlaybackSnapshot((QCircleActivity) this.target, (LocalPlaybackSnapshot) snapshot);
            case 5 -> QueuePagerPresenter.onSnapshot((QueuePagerPresenter) this.target, (LocalPlaybackSnapshot) snapshot);
            // Kind 6 and any other value outside 0 to 5 land here.
            default -> QueuePresenter.onPlaybackSnapshot((QueuePresenter) this.target, (LocalPlaybackSnapshot) snapshot);
        }
    }
}
