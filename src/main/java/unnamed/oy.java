package unnamed;

import java.util.HashMap;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The radio browse presenter's coroutine scope. It runs at most one job per key (a PickerOption
 * or a marker string): launching under a key cancels the job that last ran under it, and record
 * cancels that job without starting another.
 */
public final class oy {
    public final CoroutineScope scope;
    public final Events events;
    public final HashMap<Object, Job> jobs = new HashMap<>();

    public oy(CoroutineScope scope, Function1 onEvent) {
        this.scope = scope;
        this.events = new Events(onEvent);
    }

    /** Cancels the job running under key, if there is one. */
    public final void record(Object key) {
        Job job;
        synchronized (jobs) {
            job = jobs.remove(key);
        }
        if (job != null) {
            job.cancel(null);
        }
    }

    /** The same as record: RemoteSearchHandler cancels its feedback timer this way. */
    public final void select(Object key) {
        record(key);
    }

    /** Cancels the job under key and launches block, a suspend (CoroutineScope) lambda, in its place. */
    public static Job launch(oy owner, Object key, Function2 block) {
        owner.record(key);
        Job job = BuildersKt.launch(owner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        synchronized (owner.jobs) {
            owner.jobs.put(key, job);
        }
        return job;
    }

    /** Takes the one-off UI events of the scope's owner (search feedback overlays). */
    public static final class Events {
        public final Function1 onEvent;

        public Events(Function1 onEvent) {
            this.onEvent = onEvent;
        }

        public final void emit(Object event) {
            onEvent.invoke(event);
        }
    }
}
