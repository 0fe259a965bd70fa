/*
 * Groups four dialog contexts (host, lifecycle, visual and artwork) into one immutable holder that
 * is passed as a unit. Each part is set once in the constructor and returned unchanged by its
 * getter. Nothing here reads or changes the parts.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import androidx.annotation.NonNull;

public final class RadioNowPlayingDialogStateContext {

    @NonNull
    private final RadioNowPlayingDialogHostContext host;
    /**
     * The lifecycle context, exposed through getDialog.
     */
    @NonNull
    private final RadioNowPlayingDialogLifecycleContext dialog;
    @NonNull
    private final RadioNowPlayingDialogVisualContext visual;
    @NonNull
    private final RadioNowPlayingDialogArtworkContext artwork;

    public RadioNowPlayingDialogStateContext(
            @NonNull RadioNowPlayingDialogHostContext host,
            @NonNull RadioNowPlayingDialogLifecycleContext dialog,
            @NonNull RadioNowPlayingDialogVisualContext visual,
            @NonNull RadioNowPlayingDialogArtworkContext artwork
    ) {
        this.host = host;
        this.dialog = dialog;
        this.visual = visual;
        this.artwork = artwork;
    }

    @NonNull
    public final RadioNowPlayingDialogHostContext getHost() {
        return host;
    }

    @NonNull
    public final RadioNowPlayingDialogLifecycleContext getDialog() {
        return dialog;
    }

    @NonNull
    public final RadioNowPlayingDialogVisualContext getVisual() {
        return visual;
    }

    @NonNull
    public final RadioNowPlayingDialogArtworkContext getArtwork() {
        return artwork;
    }
}
