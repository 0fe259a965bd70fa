/*
 * Wraps a DatabaseConnection that is built lazily on first use, and runs coroutine blocks against
 * a StreamSession carried in the coroutine context. intercept first looks for a ContextElement
 * already in the caller's context and, if it has an owner session, runs the block with that
 * session directly. Otherwise it forces the connection, builds a new session from sessionCall and
 * the connection, and runs the block under withContext with a ContextElement for that session
 * attached. close releases the connection only if it was ever created.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class LazyRemoteSource implements DataSource2 {
    public final kotlin.Lazy lazyClient;

    public final ClientConfig config;
    public final String sourceKey;
    public final Function2 sessionCall;

    public LazyRemoteSource(ClientConfig config, String sourceKey, Function2 sessionCall) {
        this.config = config;
        this.sourceKey = sourceKey;
        this.sessionCall = sessionCall;
        this.lazyClient = kotlin.LazyKt.lazy(new ThunkDispatcher(22, this));
    }

    @Override
    public final void close() throws Exception {
        kotlin.Lazy lv = this.lazyClient;
        // Checking isInitialized avoids building a connection only to close it.
        if (lv.isInitialized()) {
            ((DatabaseConnection)lv.getValue()).close();
        }
    }

    @Override
    public final Object intercept(boolean param, Function2 block, ContinuationImpl $completion) {
        ContextElement ctxElem = (ContextElement) $completion.getContext().get(ContextElement.key);
        StreamSession existing = ctxElem != null ? ctxElem.owner : null;
        if (existing != null) {
            return block.invoke(existing, $completion);
        }
        DatabaseConnection conn = (DatabaseConnection) this.lazyClient.getValue();
        // Access sessionCall field to create StreamSession
        Function2 sf = this.sessionCall;
        StreamSession session = new StreamSession(sf, conn);
        return BuildersKt.withContext(new ContextElement(session), new FlowOperator2(block, session, null, 15), $completion);
    }
}
