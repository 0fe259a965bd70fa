/*
 * Holds the suspended state of FileLockRunner.runLocked. On resumption it stores the result, sets
 * the sign bit of label, and re-enters runLocked with itself. Its fields carry the lock, handle,
 * stream and locked flag across suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.FileInputStream;
import java.nio.channels.FileLock;

public final class FileLockContinuation extends ContinuationImpl {
    public FileLock fileLock;
    public LockHandle lockHolder;
    public FileInputStream fileStream;
    public boolean locked;
    public final FileLockRunner owner;
    public Object result;
    public int label;

    public FileLockContinuation(
            final FileLockRunner owner,
            final ContinuationImpl completion
    ) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label = (label | Integer.MIN_VALUE);
        return this.owner.runLocked(null, this);
    }
}
