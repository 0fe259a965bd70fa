/*
 * Mutable record with no behavior of its own. The constructor leaves offsets null, size and
 * capacity at zero and items empty; every other field keeps its Java default.
 */
package unnamed;

import java.util.ArrayList;

public final class StreamState {
    public StreamParent parentNode;
    public int startIndex;
    public int endIndex;
    public boolean isFlagged;
    public int level;
    public int lastIndex;
    public int count;
    public int[] offsets;
    public int size;
    public int capacity;
    public final ArrayList items;

    public StreamState() {
        this.offsets = null;
        this.size = 0;
        this.capacity = 0;
        this.items = new ArrayList();
    }
}
