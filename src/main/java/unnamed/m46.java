package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;

/**
 * A state flow collector's slot: null while free, then vm6.h (nothing new), vm6.i (a new value is
 * pending) or the collector's parked continuation.
 */
public final class m46 extends y1 {
    public final AtomicReference a = new AtomicReference(null);

    @Override
    public boolean allocate(x1 flow) {
        if (a.get() != null) {
            return false;
        }
        a.set(vm6.h);
        return true;
    }

    @Override
    public Continuation[] free(x1 flow) {
        a.set(null);
        return new Continuation[0];
    }
}
