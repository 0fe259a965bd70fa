package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Collector variant 0 or 1 of a ScreenStateHost (SuspendBlocks kind 7). No code of the program builds that kind. */
public final class ScreenStateCollector implements Function2<Object, Object, Object> {
    public final ScreenStateHost host;
    public final int variant;

    public ScreenStateCollector(ScreenStateHost host, Continuation completion, int variant) {
        this.host = host;
        this.variant = variant;
    }

    // No code of the program builds SuspendBlocks kind 7, and nothing tells what a ScreenStateHost holds.
    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("ScreenStateCollector.invoke: not in the first commit");
    }
}
