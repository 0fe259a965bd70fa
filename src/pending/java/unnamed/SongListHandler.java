package unnamed;

import androidx.media3.common.Player;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.DeleteDialog;

import java.util.List;

/**
 * The song list of a request. apply, a copy of a document-store client's batch write (Firestore's
 * FirestoreClient.write over its async queue and sync engine, which the first commit lacks) that
 * no code of the program calls, is in SongListHandlerLibraryCopies.
 */
public final class SongListHandler implements Invoker, RequestHandler, DeleteDialog.ListSongsRef {
    public final int kind;
    public final List songs;

    /**
     * The event time is ignored, and kind is fixed to 0.
     */
    public SongListHandler(PlaybackEventTime eventTime, List songs) {
        this.kind = 0;
        this.songs = songs;
    }

    public SongListHandler(List list, int kind) {
        this.kind = kind;
        this.songs = list;
    }

    // media3 session's request dispatch, which MultiHandlerLibraryCopies (out of the build) calls
    // through RequestHandler; the interface cannot declare it while its argument types are pending.
    public Object dispatch(MediaSessionServiceImpl session, ControllerRequest controller, int i) {
        switch (this.kind) {
            // Both branches are identical, so kind makes no difference here.
            case 3:
                return session.onAddQueueItems(controller, this.songs);
            default:
                return session.onAddQueueItems(controller, this.songs);
        }
    }

    @Override
    public List get() {
        return this.songs;
    }

    @Override
    public void invoke(Object obj) {
        // Kind 0 only null-checks the listener. Every other kind passes the list on as cues.
        switch (this.kind) {
            case 0:
                ((PlaybackAnalyticsListener) obj).getClass();
                return;
            default:
                ((Player.Listener) obj).onCues((List) this.songs);
                return;
        }
    }
}
