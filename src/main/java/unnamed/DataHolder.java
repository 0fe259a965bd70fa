package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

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
    /** Told how the presented list changed (the adapter's notifications); none while null. */
    public ListUpdateCallback updateCallback;
    /** Emits Unit each time the presented pages changed. */
    public final MutableSharedFlow pagesUpdated = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);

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
     * Tells updateCallback how the list of oldSize positions became the current snapshot: pages
     * added at the start (atStart) or at the end grow that side, a refresh (neither) changes it all.
     */
    public void pagesChanged(int oldSize, Boolean atStart) {
        int newSize = snapshot.size();
        ListUpdateCallback callback = updateCallback;
        if (callback != null) {
            int grown = newSize - oldSize;
            if (atStart != null && grown > 0) {
                callback.onInserted(atStart ? 0 : oldSize, grown);
            } else {
                if (Math.min(oldSize, newSize) > 0) {
                    callback.onChanged(0, Math.min(oldSize, newSize), null);
                }
                if (grown > 0) {
                    callback.onInserted(oldSize, grown);
                } else if (grown < 0) {
                    callback.onRemoved(newSize, -grown);
                }
            }
        }
        pagesUpdated.tryEmit(Unit.INSTANCE);
    }

    /** Sets the combined load state and hands it to each load-state listener. */
    public void setLoadStates(LoadStateSnapshot states) {
        ((MutableStateFlow) stateHolder.second).setValue(states);
        for (Object listener : (Iterable) stateHolder.first) {
            ((Function1) listener).invoke(states);
        }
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
