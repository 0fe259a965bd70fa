package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Collector variant 0 or 1 of a PanelStateHost (SuspendBlocks kind default). No code of the program builds that kind. */
public final class PanelStateCollector implements Function2<Object, Object, Object> {
    public final PanelStateHost host;
    public final int variant;

    public PanelStateCollector(PanelStateHost host, Continuation completion, int variant) {
        this.host = host;
        this.variant = variant;
    }

    // No code of the program builds SuspendBlocks kind default, and nothing tells what a PanelStateHost holds.
    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("PanelStateCollector.invoke: not in the first commit");
    }
}
