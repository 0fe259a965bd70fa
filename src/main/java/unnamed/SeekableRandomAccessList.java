/*
 * An abstract random-access list that adds seekTo and setLimit operations; its constructor passes
 * false to the MutabilityTrackingList superclass.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class SeekableRandomAccessList extends MutabilityTrackingList implements RandomAccess, ResizableList {
    public abstract void seekTo(long position);

    public abstract void setLimit(int limit);

    protected SeekableRandomAccessList() {
        super(false);
    }
}
