package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.RandomAccess;

/**
 * The live list of one key's values in a MapBackedMultimap. Changes write through to the
 * multimap: the first value puts the key's list into the map, removing the last one takes it out,
 * and the multimap's total size follows every change. A sublist keeps its outermost list as
 * ancestor and refreshes through it.
 */
public class WrappedCollection extends AbstractList {
    public final MapBackedMultimap multimap;
    public final Object key;
    public List delegate;
    public final WrappedCollection ancestor;
    public final Collection ancestorDelegate;

    public WrappedCollection(MapBackedMultimap multimap, Object key, List delegate, WrappedCollection ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
        this.ancestorDelegate = ancestor == null ? null : ancestor.delegate;
    }

    /** Picks up the key's list from the map when this view has become empty and the key came back. */
    public final void refreshIfEmpty() {
        if (ancestor != null) {
            ancestor.refreshIfEmpty();
            if (ancestor.delegate != ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (delegate.isEmpty()) {
            List newDelegate = (List) multimap.map.get(key);
            if (newDelegate != null) {
                delegate = newDelegate;
            }
        }
    }

    /** Takes the key out of the map once its list is empty. */
    public final void removeIfEmpty() {
        if (ancestor != null) {
            ancestor.removeIfEmpty();
        } else if (delegate.isEmpty()) {
            multimap.map.remove(key);
        }
    }

    /** Puts the key's list into the map after its first value. */
    public final void addToMap() {
        if (ancestor != null) {
            ancestor.addToMap();
        } else {
            multimap.map.put(key, delegate);
        }
    }

    @Override
    public int size() {
        refreshIfEmpty();
        return delegate.size();
    }

    @Override
    public Object get(int index) {
        refreshIfEmpty();
        return delegate.get(index);
    }

    @Override
    public Object set(int index, Object element) {
        refreshIfEmpty();
        return delegate.set(index, element);
    }

    @Override
    public boolean add(Object value) {
        refreshIfEmpty();
        boolean wasEmpty = delegate.isEmpty();
        boolean changed = delegate.add(value);
        if (changed) {
            multimap.totalSize++;
            if (wasEmpty) {
                addToMap();
            }
        }
        return changed;
    }

    @Override
    public void add(int index, Object element) {
        refreshIfEmpty();
        boolean wasEmpty = delegate.isEmpty();
        delegate.add(index, element);
        multimap.totalSize++;
        if (wasEmpty) {
            addToMap();
        }
    }

    @Override
    public Object remove(int index) {
        refreshIfEmpty();
        Object value = delegate.remove(index);
        multimap.totalSize--;
        removeIfEmpty();
        return value;
    }

    @Override
    public boolean remove(Object value) {
        refreshIfEmpty();
        boolean changed = delegate.remove(value);
        if (changed) {
            multimap.totalSize--;
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public void clear() {
        int oldSize = size();
        if (oldSize == 0) {
            return;
        }
        delegate.clear();
        multimap.totalSize -= oldSize;
        removeIfEmpty();
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        refreshIfEmpty();
        List sub = delegate.subList(fromIndex, toIndex);
        WrappedCollection root = ancestor == null ? this : ancestor;
        return sub instanceof RandomAccess ? new RandomAccessWrappedList(multimap, key, sub, root) : new WrappedCollection(multimap, key, sub, root);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        refreshIfEmpty();
        return delegate.equals(other);
    }

    @Override
    public int hashCode() {
        refreshIfEmpty();
        return delegate.hashCode();
    }

    @Override
    public String toString() {
        refreshIfEmpty();
        return delegate.toString();
    }
}
