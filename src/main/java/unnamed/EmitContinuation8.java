/*
 * Continuation for a suspended FlowCollector.emit call: when resumed it stores the result and
 * re-enters owner.emit with itself, so emit can continue from the state kept in these fields.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation8 extends ContinuationImpl
{
    public Object result;
    public int stateBits;
    public Flow collector;
    public final FlowCollector owner;

    public EmitContinuation8(FlowCollector suspendLambda, Continuation continuation)
    {
        super(continuation);
        owner = suspendLambda;
    }


    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // 設定最高位，表示由續體重新進入
        stateBits |= 0x80000000;
        return (owner.emit(null, this));
    }
}
