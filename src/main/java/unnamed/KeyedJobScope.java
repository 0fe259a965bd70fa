package unnamed;

import java.util.HashMap;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The radio browse presenter's coroutine scope. It runs at most one job per key (a PickerOption
 * or a marker string): launching under a key cancels the job that last ran under it, and record
 * cancels that job without starting another. It is itself a CoroutineScope on the owner's scope.
 */
public final class KeyedJobScope implements CoroutineScope {
    public final CoroutineScope scope;
    public final Events events;
    public final HashMap<Object, Job> jobs = new HashMap<>();
    /** The owner's steps that cancel its search skeleton, feedback and snapshot timers (cancelAll). */
    public final Function0 cancelSearchSkeletonHide;
    public final Function1 cancelRemoteSearchFeedbackTimers;
    public final Function0 cancelSubFilterSnapshotLoad;
    public final Function0 cancelMoodSnapshotLoad;

    public KeyedJobScope(CoroutineScope scope, Function1 onEvent) {
        this(scope, onEvent, null, null, null, null);
    }

    public KeyedJobScope(CoroutineScope scope, Function1 onEvent, Function0 cancelSearchSkeletonHide,
            Function1 cancelRemoteSearchFeedbackTimers, Function0 cancelSubFilterSnapshotLoad,
            Function0 cancelMoodSnapshotLoad) {
        this.scope = scope;
        this.events = new Events(onEvent);
        this.cancelSearchSkeletonHide = cancelSearchSkeletonHide;
        this.cancelRemoteSearchFeedbackTimers = cancelRemoteSearchFeedbackTimers;
        this.cancelSubFilterSnapshotLoad = cancelSubFilterSnapshotLoad;
        this.cancelMoodSnapshotLoad = cancelMoodSnapshotLoad;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    /** Runs the owner's cancel steps: the search skeleton hide, the feedback timers and both snapshot loads. */
    public final void cancelAll() {
        if (cancelSearchSkeletonHide != null) {
            cancelSearchSkeletonHide.invoke();
            cancelRemoteSearchFeedbackTimers.invoke(Boolean.TRUE);
            cancelSubFilterSnapshotLoad.invoke();
            cancelMoodSnapshotLoad.invoke();
        }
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

    /** The same as record: the browse lambdas cancel a job this way. */
    public final void logEvent(Object key) {
        record(key);
    }

    /** The same as record. */
    public final void cancel(Object key) {
        record(key);
    }

    /** The same as record, for a marker string key. */
    public final void logTag(String key) {
        record(key);
    }

    /** The same as record: RemoteSearchHandler cancels its feedback timer this way. */
    public final void select(Object key) {
        record(key);
    }

    /** Cancels the job under key and launches block, a suspend (CoroutineScope) lambda, in its place. */
    public static Job launch(KeyedJobScope owner, Object key, Function2 block) {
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
        /** onEvent under the name the Kotlin loaders use. */
        public final Function1 dispatch;

        public Events(Function1 onEvent) {
            this.onEvent = onEvent;
            this.dispatch = onEvent;
        }

        public final void emit(Object event) {
            onEvent.invoke(event);
        }
    }
}
