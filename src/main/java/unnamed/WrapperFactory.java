package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface WrapperFactory extends Flow {
    /**
     * Wraps into a Flow using the given context, capacity and overflow policy.
     */
    Flow wrap(kotlin.coroutines.CoroutineContext context, int capacity, OverflowPolicy overflowPolicy);
}
