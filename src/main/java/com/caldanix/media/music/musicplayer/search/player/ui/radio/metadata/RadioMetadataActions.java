/*
 * Bundles the three actions the metadata controller hands on when metadata changes: setting the
 * strip subtitle, fetching dialog artwork and refreshing the dialog.
 * RadioMetadataFragmentController passes all three unchanged to RadioMetadataFragmentCoordinator
 * in onMetadataChanged, and passes the subtitle setter in applyFallbackStationSubtitle as well.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioDialogArtworkFetchAction;

public final class RadioMetadataActions {
    private final RadioStripSubtitleSetter setStripSubtitle;
    private final RadioDialogArtworkFetchAction fetchArtwork;
    private final Runnable refreshDialog;

    public RadioMetadataActions(final RadioStripSubtitleSetter setStripSubtitle, final RadioDialogArtworkFetchAction fetchArtwork, final Runnable refreshDialog) {
        this.setStripSubtitle = setStripSubtitle;
        this.fetchArtwork = fetchArtwork;
        this.refreshDialog = refreshDialog;
    }

    public final RadioStripSubtitleSetter getSetStripSubtitle() {
        return setStripSubtitle;
    }

    public final RadioDialogArtworkFetchAction getFetchArtwork() {
        return fetchArtwork;
    }

    public final Runnable getRefreshDialog() {
        return refreshDialog;
    }
}
