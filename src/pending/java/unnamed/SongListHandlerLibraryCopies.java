package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

/**
 * The member of SongListHandler that no code of the program calls, moved here unchanged; this
 * class stays out of the build. apply copies a document-store client's batch write (Firestore's
 * FirestoreClient.write): it enqueues TaskRunnable4 kind 14, the local mutation write, which is in
 * TaskRunnable4LibraryCopies for the same reason.
 */
public final class SongListHandlerLibraryCopies implements ListenerEvent {
    public final int kind;
    public final List songs;

    public SongListHandlerLibraryCopies(List list, int kind) {
        this.kind = kind;
        this.songs = list;
    }

    @Override
    public Object apply(Object obj) {
        List list = this.songs;
        TaskHost host = (TaskHost) obj;
        synchronized (host.queue.lock) {
        }
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        // The returned task completes only when the enqueued runnable sets the completion source.
        host.queue.enqueue(new TaskRunnable4(host, list, taskCompletionSource, 14));
        return taskCompletionSource.getTask();
    }
}
