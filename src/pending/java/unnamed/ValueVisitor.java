package unnamed;

/**
 * Visitor with one callback per value form. Most callbacks receive a continuation.
 */
public interface ValueVisitor {
    Object visitArray(IncrementRequest request);

    Object visitBlock(SuspendFunction2 block, AnyContinuation continuation);

    Object visitCall(OneArgFunction call, AnyContinuation continuation);

    Object visitLiteral(AnyContinuation continuation);

    FlowBase getDescriptor();
}
