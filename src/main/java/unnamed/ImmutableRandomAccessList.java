/*
 * Abstract list base marked RandomAccess, always constructed passing false upward.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableRandomAccessList extends AbstractProtobufList implements RandomAccess {
    protected ImmutableRandomAccessList() {
        super(false);
    }
}
