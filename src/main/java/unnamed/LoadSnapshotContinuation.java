/*
 * Suspension state for LibraryRepository.loadSnapshot: on resume it records the result, sets the
 * sign bit of state and calls loadSnapshot again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSnapshotContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final LibraryRepository repository;

    public LoadSnapshotContinuation(LibraryRepository libraryRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = libraryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the lower bits, so the saved step survives the flag.
        this.state |= Integer.MIN_VALUE;
        return this.repository.loadSnapshot(this);
    }
}
