package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The podcast browse screen's pending empty message (kind 6, EmptyMessageResolver.loadWithCaption,
 * kept as the runner's timeoutJob): the key of the source, personal tab and playlist it was meant
 * for goes to the screen as a PendingMessageKey, which shows the message only while that key is
 * still current and the list is empty (the code names no wait, so it goes at once).
 */
public final class FetchRowsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineRunner runner;
    public final String sourceId;
    public final String tabName;
    public final Long playlistId;
    public final int kind;

    public FetchRowsBlock(CoroutineRunner runner, String sourceId, String tabName, Long playlistId, Continuation continuation, int kind) {
        super(2, continuation);
        this.runner = runner;
        this.sourceId = sourceId;
        this.tabName = tabName;
        this.playlistId = playlistId;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FetchRowsBlock(this.runner, this.sourceId, this.tabName, this.playlistId, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchRowsBlock) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.runner.resultSink.invoke(new PodcastBrowseEvent(new PendingMessageKey(this.sourceId, this.tabName, this.playlistId)));
        return Unit.INSTANCE;
    }
}
