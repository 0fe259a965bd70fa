package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Runs once the future of a queue-add request is done: the media items it resolved to are added
 * to the session's player at the request's index (at the end when the index is unset), on the
 * session's application thread. A failed or cancelled future adds nothing.
 */
public final class FutureCallbackTask implements Runnable {
    public final ListenableFuture future;
    public final ColorResource request;

    public FutureCallbackTask(ListenableFuture future, ColorResource request) {
        this.future = future;
        this.request = request;
    }

    @Override
    public void run() {
        final List items;
        try {
            items = (List) Futures.getDone(future);
        } catch (ExecutionException | RuntimeException failure) {
            return;
        }
        final WrappedPlayer player = ((MediaSessionHolder) request.session).sessionImpl.player;
        final int index = request.sequence;
        if (index == -1) {
            player.addMediaItems(items);
        } else {
            player.addMediaItems(index, items);
        }
    }
}
