package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;

/**
 * A bound reference to the state property of a SearchStateHolder: each get reads the holder's
 * current state, so its users never hold a stale copy.
 */
public final class StateSource extends PropertyReference0Impl {
    public final int kind;

    public StateSource(int flags, int kind, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return ((SearchStateHolder) getBoundReceiver()).getState();
    }

    /** The same as get. */
    public final Object current() {
        return get();
    }

    /** The same as get. */
    public final Object value() {
        return get();
    }

    /** The same as get. */
    public final Object getState() {
        return get();
    }
}
