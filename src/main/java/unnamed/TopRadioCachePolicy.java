/*
 * Fixes the top-radio cache entry at key radio/top, limit 500, expiring after 604,800,000 ms,
 * which is seven days.
 */
package unnamed;

public final class TopRadioCachePolicy extends BrowseEntry {
    public static final TopRadioCachePolicy TOP = new TopRadioCachePolicy(
            "radio/top",
            500,
            7L * 24 * 60 * 60 * 1000
    );

    public TopRadioCachePolicy(String key, int limit, long expirationWindowMs) {
        super(key, limit, expirationWindowMs);
    }
}
