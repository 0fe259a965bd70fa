package unnamed;

import java.util.List;

/**
 * How a message schema handles its repeated (list) fields, found by their offset in the message.
 */
public abstract class ListFieldSchemaBase {
    /** Makes the list stored at offset immutable. */
    public abstract void makeImmutable(long offset, Object message);

    /** Appends the other message's list to the message's list. */
    public abstract void mergeList(Object message, long offset, Object other);

    /** The list at offset, made mutable first if needed. */
    public abstract List mutableListAt(long offset, Object message);
}
