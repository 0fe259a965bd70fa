/*
 * Five shared strategy constants, each holding a kind number, answer through allowsSource whether
 * data from a given DataSource5 may be used.
 */
package unnamed;

public final class CacheStrategy {
    public static final CacheStrategy REMOTE_ONLY = new CacheStrategy(0);
    public static final CacheStrategy NONE = new CacheStrategy(1);
    public static final CacheStrategy ALL_EXCEPT_CACHES = new CacheStrategy(2);
    public static final CacheStrategy NEVER = new CacheStrategy(3);
    public static final CacheStrategy ALWAYS_REMOTE = new CacheStrategy(4);
    public final int kind;

    public CacheStrategy(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 0 and 4 accept only REMOTE, kinds 1 and 3 accept nothing, and kind 2 accepts
     * everything except DATA_DISK_CACHE and MEMORY_CACHE, a null source included; any other kind
     * falls to the default and acts like 0. For example ALL_EXCEPT_CACHES given REMOTE returns
     * true, while NONE returns false.
     */
    public final boolean allowsSource(DataSource5 source) {
        DataSource5 remote = DataSource5.REMOTE;
        switch (this.kind) {
            case 0:
            default:
                return source == remote;
            case 1:
                return false;
            case 2:
                return (source == DataSource5.DATA_DISK_CACHE || source == DataSource5.MEMORY_CACHE) ? false : true;
            case 3:
                return false;
            case 4:
                return source == remote;
        }
    }
}
