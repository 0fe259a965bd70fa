/*
 * Groups the providers, gates, navigation actions and preview actions of the Now Playing dialog
 * transport controller into one immutable holder. All four are set once by the constructor and
 * returned as the same references by the getters. The holder adds no behaviour and checks nothing
 * at run time.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import androidx.annotation.NonNull;

public final class RadioNowPlayingDialogTransportControllerContext {

    @NonNull
    private final RadioNowPlayingDialogTransportProviders providers;
    @NonNull
    private final RadioNowPlayingDialogTransportGates gates;
    @NonNull
    private final RadioNowPlayingDialogTransportNavigationActions navigationActions;
    @NonNull
    private final RadioNowPlayingDialogTransportPreviewActions previewActions;

    public RadioNowPlayingDialogTransportControllerContext(
            @NonNull RadioNowPlayingDialogTransportProviders providers,
            @NonNull RadioNowPlayingDialogTransportGates gates,
            @NonNull RadioNowPlayingDialogTransportNavigationActions navigationActions,
            @NonNull RadioNowPlayingDialogTransportPreviewActions previewActions
    ) {
        this.providers = providers;
        this.gates = gates;
        this.navigationActions = navigationActions;
        this.previewActions = previewActions;
    }

    @NonNull
    public final RadioNowPlayingDialogTransportProviders getProviders() {
        return providers;
    }

    @NonNull
    public final RadioNowPlayingDialogTransportGates getGates() {
        return gates;
    }

    @NonNull
    public final RadioNowPlayingDialogTransportNavigationActions getNavigationActions() {
        return navigationActions;
    }

    @NonNull
    public final RadioNowPlayingDialogTransportPreviewActions getPreviewActions() {
        return previewActions;
    }
}
