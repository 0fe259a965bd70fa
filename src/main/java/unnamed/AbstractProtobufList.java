package unnamed;

import java.util.AbstractList;

/**
 * List of a message field that stays mutable until makeImmutable clears the flag.
 */
public abstract class AbstractProtobufList extends AbstractList {
    /**
     * False once the owning message is built; writers copy the list first.
     */
    public boolean mutable;

    /**
     * A new list passes true so that it takes add(); a shared empty instance passes false.
     */
    public AbstractProtobufList(boolean mutable) {
        this.mutable = mutable;
    }

    /**
     * Refuses a write to a list whose message is built.
     */
    public void a() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
