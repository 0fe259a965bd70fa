/*
 * Base holder that keeps one activity as both owner and registry, plus a Handler and an empty
 * PendingQueue created for each instance.
 */
package unnamed;

import android.os.Handler;

public abstract class HandlerBackedHolder extends ViewSource {
    public final Handler handler;
    public final AppActivity owner;
    public final AppActivity registry;
    public final PendingQueue pendingQueue = new PendingQueue();

    public HandlerBackedHolder(AppActivity anchor) {
        super();
        // The no-argument Handler binds to the Looper of the thread that constructs it, so
        // subclasses must be built on a thread that has one.
        Handler handler = new Handler();
        this.owner = anchor;
        this.registry = anchor;
        this.handler = handler;
    }

}
