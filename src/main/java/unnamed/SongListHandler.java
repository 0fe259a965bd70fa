/*
 * Wraps one list for several callback interfaces. apply queues work on a sync client and returns a
 * pending task. dispatch adds the list to a session's queue. get exposes the list. invoke either
 * only null-checks a listener or passes the list to it as cues, depending on kind.
 */
package unnamed;

import androidx.media3.common.Player;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.DeleteDialog;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class SongListHandler implements Invoker, ListenerEvent, RequestHandler, DeleteDialog.ListSongsRef {
    public final int kind;
    public final List songs;

    /**
     * Always produces kind 0, so invoke takes the null-check branch.
     */
    public SongListHandler(PlaybackEventTime eventTime, List songs) {
        this.kind = 0;
        this.songs = songs;
    }

    public SongListHandler(List list, int kind) {
        this.kind = kind;
        this.songs = list;
    }

    @Override
    public Object apply(Object obj) {
        List list = this.songs;
        SyncClient host = (SyncClient) obj;
        synchronized (host.queue.lock) {
        }
        // The caller gets the task, while the queued runnable receives the completion source along
        // with the client, the list and code 14.
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        host.queue.enqueue(new TaskRunnable4(host, list, taskCompletionSource, 14));
        return taskCompletionSource.getTask();
    }

    @Override
    public Object dispatch(MediaSessionServiceImpl session, ControllerRequest controller, int i) {
        // Both branches make the same call, so kind does not change the result.
        switch (this.kind) {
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
        // Kind 0 only fails with NullPointerException on a null listener; other kinds deliver the
        // list to onCues.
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
