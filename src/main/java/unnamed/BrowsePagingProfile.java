/*
 * Immutable pair of initial load size and prefetch distance, with field-based equality and two
 * preset instances.
 */
package unnamed;

public final class BrowsePagingProfile {
    public final int initialLoadSize;
    public final int prefetchDistance;

    public BrowsePagingProfile(int initialLoadSize, int prefetchDistance) {
        this.initialLoadSize = initialLoadSize;
        this.prefetchDistance = prefetchDistance;
    }

    public static final BrowsePagingProfile SMALL = new BrowsePagingProfile(40, 20);
    public static final BrowsePagingProfile LARGE = new BrowsePagingProfile(80, 40);


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BrowsePagingProfile)) return false;
        BrowsePagingProfile that = (BrowsePagingProfile) o;
        return  initialLoadSize == that.initialLoadSize
                && prefetchDistance == that.prefetchDistance;
    }

    @Override
    public int hashCode() {
        // The hash is seeded with 40, then each field is folded in with 31, e.g. SMALL gives
        // 31*40+40 = 1280, then 31*1280+20 = 39700.
        int result = 40;
        result = 31 * result + initialLoadSize;
        result = 31 * result + prefetchDistance;
        return result;
    }

    @Override
    public String toString() {
        // pageSize is fixed text rather than a field, so it reads 40 for every instance.
        return "BrowsePagingProfile(pageSize=40, initialLoadSize="
                + initialLoadSize +
                ", prefetchDistance=" + prefetchDistance + ")";
    }
}
