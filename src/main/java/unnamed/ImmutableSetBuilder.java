/*
 * Gathers non-null elements into the inherited array, then builds an immutable set that fits the
 * count: a shared empty instance, a singleton, or a constructed set.
 */
package unnamed;

import java.util.Objects;

import java.util.Collection;

public final class ImmutableSetBuilder
extends ArrayCollectionBuilder {
    @Override
    public final ArrayCapacity copyWith(Object object) {
        Objects.requireNonNull(object);
        this.add(object);
        return this;
    }

    public final void addAll(Collection collection) {
        Objects.requireNonNull(collection);
        super.addAll(collection);
    }

    public final ImmutableSet build() {
        int n = this.size;
        if (n != 0) {
            Object[] elements = this.elements;
            if (n != 1) {
                ImmutableSet result = ImmutableSet.construct(n, elements);
                // Syncs the count with the result's size and marks the array shared, since the
                // result was built from it.
                this.size = result.size();
                this.shared = true;
                return result;
            }
            Object object = elements[0];
            Objects.requireNonNull(object);
            int flags = ImmutableSet.defaultFlags;
            return new SingletonImmutableSet(object);
        }
        int flags = ImmutableSet.defaultFlags;
        return EmptyImmutableSet.INSTANCE;
    }

    public ImmutableSetBuilder(int n) {
        super(n);
    }
}
