package com.caldanix.media.music.musicplayer.search.player.playback;

import java.util.Comparator;

import unnamed.AppHelpers;
import unnamed.ObjectPair;

/**
 * Orders ObjectPair entries by their second value as a long, smallest timestamp first.
 */
public final class TrackProgressAgeComparator<T> implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return AppHelpers.compareNullable(((Number) ((ObjectPair) left).second).longValue(), ((Number) ((ObjectPair) right).second).longValue());
    }
}
