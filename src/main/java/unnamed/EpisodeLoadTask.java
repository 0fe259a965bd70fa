/*
 * Runs one PodcastEpisodeLoader for a show as a coroutine body on the fragment's scope. invoke
 * builds a fresh copy of the task through create and starts it with Unit. invokeSuspend is a
 * two-state machine keyed on label: the first pass starts the load, and if the load suspends, the
 * later resume finds label 1 and only returns Unit.
 */
package unnamed;

import android.content.Context;

import com.privelor.jukebox.model.Station;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The episode fragment's initial load, run on its view lifecycle scope: a {@link PodcastEpisodeLoader}
 * for the show.
 */
public final class EpisodeLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Station show;
    public final PodcastEpisodeFragment fragment;
    public final Context context;
    public final long startedAt;
    public int label;

    public EpisodeLoadTask(Station show, PodcastEpisodeFragment fragment, Context context, long startedAt,
            Continuation continuation) {
        super(2, continuation);
        this.show = show;
        this.fragment = fragment;
        this.context = context;
        this.startedAt = startedAt;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EpisodeLoadTask(show, fragment, context, startedAt, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a new instance, so label always starts at 0 for that run.
        return ((EpisodeLoadTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MediaUtils3.rethrowFailure(obj);
        if (label == 0) {
            // label is set before the load starts, so a resume after suspension skips the load
            // instead of starting it a second time.
            label = 1;
            Object result = new PodcastEpisodeLoader(show, fragment, context, startedAt).load(this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
