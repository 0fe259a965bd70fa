/*
 * Holds the four state objects whose current values feed a snapshot build. The pending station
 * store supplies the station id, title, subtitle, logo and station snapshot. The shared
 * mini-dialog state supplies whether the view was opened from the shared mini player. The metadata
 * state supplies a station id, song and artist, and the strip subtitle state supplies a station id
 * and subtitle. References are stored rather than copies, so each build reads whatever these
 * objects hold at that time.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioStripSubtitleState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerPendingStationStore;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniDialogState;

import java.util.Objects;

/** Grouped state containers for snapshot build inputs. */
public final class RadioNowPlayingSnapshotStateContext {
    private final RadioMiniPlayerPendingStationStore pendingStationStore;
    private final RadioSharedMiniDialogState sharedMiniDialogState;
    private final RadioMetadataState metadataState;
    private final RadioStripSubtitleState stripSubtitleState;

    public RadioNowPlayingSnapshotStateContext(
            RadioMiniPlayerPendingStationStore pendingStationStore,
            RadioSharedMiniDialogState sharedMiniDialogState,
            RadioMetadataState metadataState,
            RadioStripSubtitleState stripSubtitleState) {
        // A null holder is rejected at construction with a NullPointerException naming it.
        this.pendingStationStore =
                Objects.requireNonNull(pendingStationStore, "pendingStationStore == null");
        this.sharedMiniDialogState =
                Objects.requireNonNull(sharedMiniDialogState, "sharedMiniDialogState == null");
        this.metadataState = Objects.requireNonNull(metadataState, "metadataState == null");
        this.stripSubtitleState =
                Objects.requireNonNull(stripSubtitleState, "stripSubtitleState == null");
    }

    public final RadioMiniPlayerPendingStationStore getPendingStationStore() {
        return pendingStationStore;
    }

    public final RadioSharedMiniDialogState getSharedMiniDialogState() {
        return sharedMiniDialogState;
    }

    public final RadioMetadataState getMetadataState() {
        return metadataState;
    }

    public final RadioStripSubtitleState getStripSubtitleState() {
        return stripSubtitleState;
    }
}
