package unnamed;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * A run that drains a request queue: the queue with its lock and published snapshots, and the
 * processor each request goes to.
 */
public final class LibraryRequest {
    public final Holder holder;
    public final Processor processor;

    public LibraryRequest(Holder holder, Processor processor) {
        this.holder = holder;
        this.processor = processor;
    }

    /** The queue (RequestQueue), its lock and the flow its snapshots are published to. */
    public static final class Holder {
        public final RequestQueue queue;
        public final ReentrantLock lock;
        public final MutableStateFlow<Object> snapshots;

        public Holder(RequestQueue queue, ReentrantLock lock, MutableStateFlow<Object> snapshots) {
            this.queue = queue;
            this.lock = lock;
            this.snapshots = snapshots;
        }
    }

    /** Processes one request: a DeferredOutcome puts it off; COROUTINE_SUSPENDED while it runs. */
    public interface Processor {
        Object process(Object request, Continuation<Object> continuation);
    }
}
