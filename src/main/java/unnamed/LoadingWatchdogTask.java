/*
 * Waits twelve seconds once, then checks the fragment a single time; create copies the captured
 * fragment, generation and kind into a fresh instance for each invocation, and label records that
 * the wait has passed.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Watches one episode load: if, after the wait, the same load is still running with nothing
 * listed, the fragment shows its retrying state.
 */
public final class LoadingWatchdogTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /** How long a load may show only the spinner. */
    public static final long WAIT_MS = 12000L;

    public final PodcastEpisodeFragment fragment;
    public final long generation;
    public final int kind;
    public int label;

    public LoadingWatchdogTask(PodcastEpisodeFragment fragment, long generation, Continuation continuation, int kind) {
        super(2, continuation);
        this.fragment = fragment;
        this.generation = generation;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadingWatchdogTask(fragment, generation, continuation, kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingWatchdogTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MediaUtils3.rethrowFailure(obj);
        // label is set to 1 before the delay, so when the suspended delay resumes this method the
        // wait is not started again.
        if (label == 0) {
            label = 1;
            if (DelayKt.delay(WAIT_MS, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        PodcastEpisodeFragment fragment = this.fragment;
        View progress = fragment.loadingProgress;
        // Every start condition is checked again against the live fragment: a detached fragment, a
        // changed load generation, any listed episode, or a hidden or absent spinner means the
        // load has moved on, and nothing is shown.
        if (fragment.isAdded() && fragment.loadGeneration == generation && fragment.episodes.isEmpty()
                && progress != null && progress.getVisibility() == View.VISIBLE) {
            fragment.showRetryingState();
        }
        return Unit.INSTANCE;
    }
}
