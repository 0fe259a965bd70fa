package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/** Lends database connections to suspending blocks, and closes them all at the end. */
public interface DataSource2 extends AutoCloseable {
    /** Runs block with a connection (read-only when readOnly is set) and returns its result. */
    Object intercept(boolean readOnly, Function2 block, ContinuationImpl completion);

    @Override
    void close() throws Exception;
}
