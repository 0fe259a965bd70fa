/*
 * Turns one backup entry into its key string by handing it to the TagArtworkBackupHelper key
 * function that matches the fixed kind. Each instance serves one entry type, so a caller makes one
 * per type and uses it wherever a BackupEntryKey is expected.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.settings;

import unnamed.ArtworkSource;
import unnamed.FallbackEntry;
import unnamed.SongOverride;

/**
 * Key function for one backup entry type, chosen by {@code kind}.
 */
public final class ArtworkBackupKey implements TagArtworkBackupHelper.BackupEntryKey {
    /**
     * Picks the key function for the life of the instance; 0 to 6 name specific entry types, and
     * any other value selects song overrides.
     */
    public final int kind;

    public ArtworkBackupKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final String key(Object o) {
        // The cast in each branch must match kind: for example, kind 3 given a FallbackEntry
        // throws ClassCastException instead of returning a key. Negative values and values above 6
        // all fall to the default branch.
        switch (kind) {
            case 0:
                return TagArtworkBackupHelper.fallbackEntryKey((FallbackEntry) o);
            case 1:
                return TagArtworkBackupHelper.artworkSourceKey((ArtworkSource) o);
            case 2:
                return TagArtworkBackupHelper.customArtworkKey((TagArtworkBackupHelper.CustomArtworkEntry) o);
            case 3:
                return TagArtworkBackupHelper.radioStationKey((TagArtworkBackupHelper.RadioStationEntry) o);
            case 4:
                return TagArtworkBackupHelper.podcastEpisodeKey((TagArtworkBackupHelper.PodcastEpisodeEntry) o);
            case 5:
                return TagArtworkBackupHelper.radioManualStationKey((TagArtworkBackupHelper.RadioManualStationEntry) o);
            case 6:
                return TagArtworkBackupHelper.radioRecentStationKey((TagArtworkBackupHelper.RadioRecentStationEntry) o);
            default:
                return TagArtworkBackupHelper.songOverrideKey((SongOverride) o);
        }
    }
}
