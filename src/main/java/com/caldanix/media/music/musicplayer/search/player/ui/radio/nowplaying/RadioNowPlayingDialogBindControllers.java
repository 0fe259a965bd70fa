/*
 * Holds the transport, artwork-loading and overflow controllers used while binding the dialog. The
 * fragment controller routes previous and next to the transport controller and artwork loads to
 * the loader. Overflow clicks go to the overflow controller together with the bind-time snapshot.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

public final class RadioNowPlayingDialogBindControllers {

    private final RadioNowPlayingDialogTransportFragmentController transportController;
    private final RadioDialogSnapshotArtworkLoader artworkLoader;
    private final RadioNowPlayingOverflowFragmentController overflowController;

    public RadioNowPlayingDialogBindControllers(
            RadioNowPlayingDialogTransportFragmentController transportController,
            RadioDialogSnapshotArtworkLoader artworkLoader,
            RadioNowPlayingOverflowFragmentController overflowController) {
        this.transportController = transportController;
        this.artworkLoader = artworkLoader;
        this.overflowController = overflowController;
    }

    public RadioDialogSnapshotArtworkLoader getArtworkLoader() {
        return artworkLoader;
    }

    public RadioNowPlayingOverflowFragmentController getOverflowController() {
        return overflowController;
    }

    public RadioNowPlayingDialogTransportFragmentController getTransportController() {
        return transportController;
    }
}
