package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Observes the podcast browse list's paging adapter while the view lives: each refresh load state
 * goes to the session's load-state callback with the adapter's item count, and each pages update to its
 * pages-updated callback.
 */
public final class SessionObserverTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LifecycleOwner owner;
    public final PodcastBrowseController session;
    public final RadioPagingAdapter adapter;
    public final int kind;

    public SessionObserverTask(LifecycleOwner owner, PodcastBrowseController session, RadioPagingAdapter adapter, Continuation continuation, int kind) {
        super(2, continuation);
        this.owner = owner;
        this.session = session;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SessionObserverTask(this.owner, this.session, this.adapter, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SessionObserverTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PodcastBrowseCallbacks callbacks = this.session.callbacks;
        RadioPagingAdapter pagingAdapter = this.adapter;
        CoroutineScope viewScope = StationUtils.getOrCreateScope(this.owner.getLifecycle());
        // The adapter's uiDispatcher is its pager's load-state flow, and loadState its pages-updated
        // flow (PrefetchPager.channelFlow and loadStateHolder); the callback takes the refresh state.
        FlowKt.launchIn(FlowKt.onEach(pagingAdapter.uiDispatcher,
                (states, continuation) -> callbacks.onLoadState.invoke(((LoadStateSnapshot) states).source.head, pagingAdapter.getItemCount())), viewScope);
        FlowKt.launchIn(FlowKt.onEach(pagingAdapter.loadState,
                (updated, continuation) -> callbacks.onPagesUpdated.invoke(pagingAdapter)), viewScope);
        return Unit.INSTANCE;
    }
}
