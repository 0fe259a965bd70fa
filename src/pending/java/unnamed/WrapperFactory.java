package unnamed;

public interface WrapperFactory extends FlowBase {
    /**
     * Wraps into a FlowBase using the given context, capacity and overflow policy.
     */
    FlowBase wrap(ExecutionContext context, int capacity, OverflowPolicy overflowPolicy);
}
