/*
 * Declares array, block, call and literal cases (three of them take a ContinuationImpl) plus
 * getDescriptor, which returns a Flow.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public interface ValueVisitor {
    Object visitArray(IncrementRequest request);

    Object visitBlock(Function2 block, ContinuationImpl continuation);

    Object visitCall(OneArgFunction call, ContinuationImpl continuation);

    Object visitLiteral(ContinuationImpl continuation);

    Flow getDescriptor();
}
