/*
 * Continuation object for a suspend call into Room. invokeSuspend records the resumed result, sets
 * the sign bit of label and calls CoroutinesRoom.execute again with this continuation. Setting
 * that bit is the Kotlin convention that tells the suspend function it is resuming, not starting
 * fresh.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class RestartingContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public boolean isActive;

    public androidx.room.RoomDatabase fetchState;

    public Function1 dispatcher;

    public RestartingContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return androidx.room.CoroutinesRoom.execute(null, false, (java.util.concurrent.Callable) null, this);
    }
}
