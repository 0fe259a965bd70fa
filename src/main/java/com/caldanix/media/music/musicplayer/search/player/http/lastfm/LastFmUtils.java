package com.caldanix.media.music.musicplayer.search.player.http.lastfm;

import java.util.Arrays;
import java.util.List;

/**
 * Helpers for Last.fm responses.
 */
public final class LastFmUtils {
    /** Last.fm image size labels, smallest first. */
    private static final List<String> SIZES = Arrays.asList("small", "medium", "large", "extralarge", "mega");

    private LastFmUtils() {
    }

    /**
     * The URL of the largest image with a non-empty URL; unknown size labels rank lowest. Null when
     * no image has a URL.
     */
    public static String getBestImageUrl(List<LastFmImage> images) {
        String best = null;
        int bestRank = Integer.MIN_VALUE;
        for (LastFmImage image : images) {
            if (image == null || image.url == null || image.url.isEmpty()) {
                continue;
            }
            int rank = SIZES.indexOf(image.size);
            if (best == null || rank > bestRank) {
                best = image.url;
                bestRank = rank;
            }
        }
        return best;
    }
}
