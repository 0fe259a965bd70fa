package com.caldanix.media.music.musicplayer.search.player.playback;

import unnamed.ObjectPair;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Maps a ObjectPair entry to its first value, the id parsed in toUpdatedEntry.
 */
final class TrackProgressIdProperty extends PropertyReference1Impl {
    public static final TrackProgressIdProperty INSTANCE = new TrackProgressIdProperty();

    public TrackProgressIdProperty() {
        super(ObjectPair.class, "first", "getFirst()Ljava/lang/Object;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ObjectPair) obj).first;
    }
}
