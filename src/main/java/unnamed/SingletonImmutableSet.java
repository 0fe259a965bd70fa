/*
 * Immutable set of exactly one non-null element; size, membership, iteration, list view, array
 * copy, hashing and text all come straight from that element.
 */
package unnamed;

public final class SingletonImmutableSet extends ImmutableSet {

    public final transient Object element;

    public SingletonImmutableSet(Object obj) {
        // getClass() rejects null with a NullPointerException at construction, which contains,
        // hashCode and toString then rely on.
        obj.getClass();
        this.element = obj;
    }

    @Override
    public final BundleListFactory createAsList() {
        return BundleListFactory.of(this.element);
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        // Writes at index i and returns the next free index; for example, i=3 fills slot 3 and
        // returns 4. The array must have room at i.
        objArr[i] = this.element;
        return i + 1;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final ReadOnlyIterator iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int hashCode() {
        // Equals the element's hash, matching the Set rule that a set's hash is the sum of its
        // elements' hashes.
        return this.element.hashCode();
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + this.element.toString() + "]";
    }
}
