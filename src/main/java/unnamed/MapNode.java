package unnamed;

import java.util.Map;

/**
 * One entry of a LinkedNodeMap: a node of its balanced tree (parent, left, right, height) and of
 * its circular insertion-order list (next, prev). The map's header is a node with no key.
 */
public final class MapNode implements Map.Entry {
    public MapNode parent;
    public MapNode left;
    public MapNode right;
    public MapNode next;
    public MapNode prev;
    public final Object key;
    public final boolean allowNullValue;
    public Object value;
    public int height;

    /** The header node: it links to itself. */
    public MapNode(boolean allowNullValue) {
        this.key = null;
        this.allowNullValue = allowNullValue;
        this.next = this;
        this.prev = this;
    }

    /** A node for key, linked in before next. */
    public MapNode(boolean allowNullValue, MapNode parent, Object key, MapNode next, MapNode prev) {
        this.parent = parent;
        this.key = key;
        this.allowNullValue = allowNullValue;
        this.height = 1;
        this.next = next;
        this.prev = prev;
        prev.next = this;
        next.prev = this;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        if (value == null && !allowNullValue) {
            throw new NullPointerException("value == null");
        }
        Object oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    /** The leftmost node of this subtree. */
    public MapNode first() {
        MapNode node = this;
        while (node.left != null) {
            node = node.left;
        }
        return node;
    }

    /** The rightmost node of this subtree. */
    public MapNode last() {
        MapNode node = this;
        while (node.right != null) {
            node = node.right;
        }
        return node;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        return java.util.Objects.equals(key, entry.getKey()) && java.util.Objects.equals(value, entry.getValue());
    }

    @Override
    public int hashCode() {
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
