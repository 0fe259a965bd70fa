/*
 * Records, for each trimmed artwork key, when a lookup for it last failed. markFailed stamps the
 * key with elapsedRealtime. isRecentlyFailed reports whether that stamp is younger than the TTL
 * and evicts the key once the stamp is stale. clearFailure drops the key. All three ignore null or
 * blank keys.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import android.os.SystemClock;
import android.util.LruCache;

import unnamed.StringUtils;

public final class RadioArtworkLookupFailureCache {
    /**
     * 600000 ms is ten minutes.
     */
    private static final long FAILED_LOOKUP_TTL_MS = 600000;

    public static final RadioArtworkLookupFailureCache INSTANCE = new RadioArtworkLookupFailureCache();
    /**
     * Holds at most 96 keys; the least recently used key is evicted first.
     */
    private static final LruCache<String, Long> failedAtCache = new LruCache<>(96);

    private RadioArtworkLookupFailureCache() {
    }

    public static final void clearFailure(String str) {
        LruCache<String, Long> cache = failedAtCache;
        String normalize = normalize(str);
        if (!normalize.isEmpty()) {
            cache.remove(normalize);
        }
    }

    private static String normalize(String str) {
        return StringUtils.trim(str == null ? "" : str).toString();
    }

    public static final boolean isRecentlyFailed(String str) {
        String normalize = normalize(str);
        if (normalize.isEmpty()) {
            return false;
        }
        LruCache<String, Long> cache = failedAtCache;
        Long failedAt = cache.get(normalize);
        if (failedAt == null) {
            return false;
        }
        // For example, a key that failed at 1,000,000 ms gives true when checked at 1,500,000. At
        // 1,700,000 the entry is removed and false is returned.
        if (SystemClock.elapsedRealtime() - failedAt.longValue() < FAILED_LOOKUP_TTL_MS) {
            return true;
        }
        cache.remove(normalize);
        return false;
    }

    public static final void markFailed(String str) {
        LruCache<String, Long> cache = failedAtCache;
        String normalize = normalize(str);
        if (normalize.isEmpty()) {
            return;
        }
        cache.put(normalize, SystemClock.elapsedRealtime());
    }
}
