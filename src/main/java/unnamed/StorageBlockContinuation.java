/*
 * Runs a caller-supplied block, as a one-argument suspend lambda, against a SQL statement prepared
 * from key on the session's database. The statement is closed whether the block returns or throws.
 */
package unnamed;

import kotlin.jdk7.AutoCloseableKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StorageBlockContinuation extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final String key;
    public final StreamSession repository;
    public final OneArgFunction block;

    public StorageBlockContinuation(StreamSession streamSession, String key, OneArgFunction oneArgFunction, Continuation continuation) {
        super(1, continuation);
        this.repository = streamSession;
        this.key = key;
        this.block = oneArgFunction;
    }

    @Override // unnamed.SuspendLambda
    public final Continuation create(Continuation continuation) {
        return new StorageBlockContinuation(this.repository, this.key, this.block, continuation);
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        // Each invoke builds a fresh instance bound to the given continuation and runs it with
        // Unit.
        return ((StorageBlockContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown before any statement is prepared.
        MediaUtils3.rethrowFailure(obj);
        SqlStatement statement = this.repository.database.prepare(this.key);
        OneArgFunction oneArgFunction = this.block;
        Object result;
        try {
            result = oneArgFunction.invoke(statement);
        } catch (Throwable th) {
            // On a throw, closeFinally closes the statement with that throwable as cause, so a
            // close error is added as suppressed and the original exception propagates.
            try {
                throw th;
            } finally {
                AutoCloseableKt.closeFinally(statement, th);
            }
        }
        // On the normal path the statement is closed with no cause, then the block's result is
        // returned.
        AutoCloseableKt.closeFinally(statement, null);
        return result;
    }
}
