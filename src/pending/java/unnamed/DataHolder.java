package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

/**
 * What a paging adapter presents: the context its page events are applied on, the load states
 * and their listeners, the current snapshot of pages, the receiver of the running collection
 * (cancelled when the adapter lets it go) and the runner that keeps one collection at a time.
 */
public final class DataHolder {
    public final CoroutineContext dispatchContext;
    /** Load-state listeners (first) and the combined load state (second). */
    public final MultiRoleHolder stateHolder = new MultiRoleHolder(26);
    public final Runner collector = new Runner();
    public SnapshotList snapshot;
    /** Set from the page data's receiver before its events are collected. */
    public Cancellable cancellable;
    /** The position read last, or -1. */
    public int lastAccessedIndex = -1;

    public DataHolder(CoroutineContext dispatchContext, SnapshotList snapshot) {
        this.dispatchContext = dispatchContext;
        this.snapshot = snapshot;
    }

    /** The item at position in the current snapshot, which is recorded as the last read. */
    public Object getItemAt(int position) {
        lastAccessedIndex = position;
        return snapshot.getItemAt(position);
    }

    /**
     * Runs one collection at a time: a new one cancels the running one unless that has a higher
     * priority, in which case the new one is dropped.
     */
    public static final class Runner {
        private Job running;
        private int runningPriority;

        public Object collectFrom(int priority, Function1 block, Continuation continuation) {
            Job job = continuation.getContext().get(Job.Key);
            synchronized (this) {
                if (running != null && running != job && running.isActive()) {
                    if (priority < runningPriority) {
                        return Unit.INSTANCE;
                    }
                    running.cancel(null);
                }
                running = job;
                runningPriority = priority;
            }
            return block.invoke(continuation);
        }
    }
}
