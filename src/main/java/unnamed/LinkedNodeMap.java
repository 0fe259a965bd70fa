package unnamed;

import java.util.AbstractMap;

/**
 * A map whose entries are MapNodes, linked in insertion order in a circle through header.
 * modCount counts structural changes, so iterators can tell when the map changed under them.
 */
public abstract class LinkedNodeMap extends AbstractMap {
    public final MapNode header = new MapNode(false);
    public int modCount;

    /** Removes node from the map; unlink also takes it out of the insertion-order list. */
    public abstract void removeNode(MapNode node, boolean unlink);
}
