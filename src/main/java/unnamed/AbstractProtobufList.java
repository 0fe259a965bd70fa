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

    public AbstractProtobufList(boolean frozen) {
        this.mutable = !frozen;
    }
}
