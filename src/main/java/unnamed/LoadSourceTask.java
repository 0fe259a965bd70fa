package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The podcast browse screen's first load on a fresh start (kind 7): the selection built from the
 * state, and the personal source the screen was opened on (or null), go to the runner's result
 * sink as the initial browse result, which the view applies once it observes it.
 */
public final class LoadSourceTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineRunner runner;
    public final PodcastSelection selection;
    public final PodcastSource initialSource;
    public final int kind;

    public LoadSourceTask(CoroutineRunner runner, PodcastSelection selection, PodcastSource initialSource, Continuation continuation, int kind) {
        super(2, continuation);
        this.runner = runner;
        this.selection = selection;
        this.initialSource = initialSource;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadSourceTask(this.runner, this.selection, this.initialSource, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadSourceTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.runner.resultSink.invoke(new ClearResultsEvent(new PodcastSelectionEvent(this.selection, this.initialSource)));
        return Unit.INSTANCE;
    }
}
