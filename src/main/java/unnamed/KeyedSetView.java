/*
 * Set over a map's keys that also keeps the keys in a list. Iteration, array copying and asList go
 * to keyList, while contains and size ask the map, so both must hold the same keys.
 */
package unnamed;

public final class KeyedSetView extends ImmutableSet {
    public final transient RegularImmutableMap map;
    public final transient SubArrayList keyList;

    public KeyedSetView(RegularImmutableMap map, SubArrayList keyList) {
        this.map = map;
        this.keyList = keyList;
    }

    @Override
    public final java.util.Iterator iterator() {
        return this.keyList.listIterator(0);
    }

    @Override
    public final int copyIntoArray(int offset, Object[] array) {
        return this.keyList.copyIntoArray(offset, array);
    }

    @Override
    public final BundleListFactory asList() {
        return this.keyList;
    }

    @Override
    public final boolean contains(Object key) {
        // Membership is a map lookup, so a key counts as present only when it maps to a non-null
        // value.
        return this.map.get(key) != null;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }
}
