/*
 * Combines several SequenceLoaders, each paired with a list of types, so that they act as one
 * loader. Long.MIN_VALUE marks a child, or the whole group, that has nothing left. The composite's
 * next load position is the earliest among its children. continueLoading repeatedly drives the
 * children that are furthest behind. getBufferedPosition prefers children tagged with type 1, 2 or
 * 4 and remembers the last such answer.
 */
package unnamed;

import java.util.List;

public final class CompositeLoader implements SequenceLoader {
    /**
     * Each entry wraps one loader together with its type list, and the entries keep the
     * constructor's order.
     */
    public final BundleList children;
    /**
     * Remembers the last buffered position that came from a child of type 1, 2 or 4.
     * Long.MIN_VALUE + 1 means no such value has been seen yet.
     */
    public long lastBufferedPositionUs;

    public CompositeLoader(List list, List list2) {
        BundleListBuilder bundleListBuilder = BundleListFactory.builder();
        int size = list.size();
        int size2 = list2.size();
        int i = 0;
        // The two lists must be the same length, because entries are paired by index.
        CodeUtils.checkStateBoolean(size == size2);
        while (i < list.size()) {
            bundleListBuilder.add(new TypedLoader((SequenceLoader) list.get(i), (List) list2.get(i)));
            i++;
        }
        this.children = bundleListBuilder.build();
        // No buffered position from a child of type 1, 2 or 4 has been seen yet.
        this.lastBufferedPositionUs = -9223372036854775807L;
    }

    /**
     * Takes the minimum over the children and skips finished ones. For example, 5000, MIN_VALUE
     * and 3000 give 3000, and returning MIN_VALUE means every child is finished.
     */
    @Override
    public final long getNextLoadPosition() {
        int i = 0;
        long j = Long.MAX_VALUE;
        while (true) {
            BundleList bundleList = this.children;
            if (i >= bundleList.size()) {
                break;
            }
            long d = ((TypedLoader) bundleList.get(i)).loader.getNextLoadPosition();
            if (d != Long.MIN_VALUE) {
                j = Math.min(j, d);
            }
            i++;
        }
        if (j == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return j;
    }

    @Override
    public final boolean isLoading() {
        int i = 0;
        while (true) {
            BundleList bundleList = this.children;
            if (i >= bundleList.size()) {
                return false;
            }
            if (((TypedLoader) bundleList.get(i)).loader.isLoading()) {
                return true;
            }
            i++;
        }
    }

    /**
     * Runs in rounds. In each round it continues every child whose next position equals the group
     * minimum or is already at or before the playback position. It repeats while any child made
     * progress, and it returns whether any round made progress.
     */
    @Override
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        boolean loading;
        boolean z = false;
        do {
            loading = false;
            long nextLoadPosition = getNextLoadPosition();
            if (nextLoadPosition == Long.MIN_VALUE) {
                break;
            }
            int i = 0;
            while (true) {
                BundleList bundleList = this.children;
                if (i >= bundleList.size()) {
                    break;
                }
                long d = ((TypedLoader) bundleList.get(i)).loader.getNextLoadPosition();
                // A child whose next position is at or before the playback position is loaded even
                // when it is not the minimum, so it cannot starve.
                boolean z2 = d != Long.MIN_VALUE && d <= loadingInfo.positionUs;
                if (d == nextLoadPosition || z2) {
                    loading |= ((TypedLoader) bundleList.get(i)).loader.continueLoading(loadingInfo);
                }
                i++;
            }
            z |= loading;
        } while (loading);
        return z;
    }

    /**
     * Example: type-1 children at 4000 and 6000 plus an untyped child at 2000 give 4000, which is
     * also saved. If only untyped children remain at 2000, the saved 4000 is returned. All
     * children finished gives MIN_VALUE.
     */
    @Override
    public final long getBufferedPosition() {
        int i = 0;
        long j = Long.MAX_VALUE;
        long j2 = Long.MAX_VALUE;
        while (true) {
            BundleList bundleList = this.children;
            if (i >= bundleList.size()) {
                break;
            }
            TypedLoader typedLoader = (TypedLoader) bundleList.get(i);
            long o = typedLoader.loader.getBufferedPosition();
            BundleListFactory types = typedLoader.types;
            // Only children tagged 1, 2 or 4 count toward the preferred minimum. Every child
            // counts toward the fallback in j2.
            if ((types.contains(1) || types.contains(2) || types.contains(4))) {
                if (o != Long.MIN_VALUE) {
                    j = Math.min(j, o);
                }
            }
            if (o != Long.MIN_VALUE) {
                j2 = Math.min(j2, o);
            }
            i++;
        }
        if (j != Long.MAX_VALUE) {
            this.lastBufferedPositionUs = j;
            return j;
        } else if (j2 != Long.MAX_VALUE) {
            long j3 = this.lastBufferedPositionUs;
            if (j3 != -9223372036854775807L) {
                return j3;
            }
            return j2;
        } else {
            return Long.MIN_VALUE;
        }
    }

    /**
     * Forwards the position to every child entry in order.
     */
    @Override
    public final void reevaluateBuffer(long j) {
        int i = 0;
        while (true) {
            BundleList bundleList = this.children;
            if (i < bundleList.size()) {
                ((TypedLoader) bundleList.get(i)).reevaluateBuffer(j);
                i++;
            } else {
                return;
            }
        }
    }
}
