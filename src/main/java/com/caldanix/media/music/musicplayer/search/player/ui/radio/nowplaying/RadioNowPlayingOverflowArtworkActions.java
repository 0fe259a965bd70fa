/*
 * Bundles the seven artwork callbacks that the overflow menu's artwork items need: loading a
 * bitmap, checking station metadata, clearing artwork state, notifying the service, fetching
 * artwork, and refreshing the dialog and its artwork theme. It only stores what the constructor
 * receives and returns each callback through a getter. The fragment controller hands them to the
 * menu action router.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import org.jetbrains.annotations.NotNull;

public final class RadioNowPlayingOverflowArtworkActions {

    /**
     * Only the save-image item (id 1202) uses this, through
     * RadioNowPlayingArtworkMenuActionHandler.saveImage.
     */
    @NotNull
    private final RadioArtworkBitmapLoaderAction loadArtworkBitmap;

    /**
     * This field, together with clearArtworkState, notifyServiceArtwork, fetchArtwork and
     * refreshNowPlayingDialog, goes to toggleDownloadArtwork when the download item (id 1209) is
     * clicked.
     */
    @NotNull
    private final RadioStationMetadataPredicate hasMetadata;

    @NotNull
    private final Runnable clearArtworkState;

    @NotNull
    private final RadioResolvedArtworkNotifier notifyServiceArtwork;

    @NotNull
    private final RadioArtworkFetchRequester fetchArtwork;

    @NotNull
    private final Runnable refreshNowPlayingDialog;

    /**
     * Only the screen-colour toggle (id 1204) receives this, after the reducer flips the
     * palette-on-screen flag.
     */
    @NotNull
    private final Runnable refreshArtworkThemeState;

    /**
     * Nothing is checked or wrapped; each callback reference is stored as given and shared with
     * the caller.
     */
    public RadioNowPlayingOverflowArtworkActions(@NotNull RadioArtworkBitmapLoaderAction loadArtworkBitmap,
                                                 @NotNull RadioStationMetadataPredicate hasMetadata,
                                                 @NotNull Runnable clearArtworkState,
                                                 @NotNull RadioResolvedArtworkNotifier notifyServiceArtwork,
                                                 @NotNull RadioArtworkFetchRequester fetchArtwork,
                                                 @NotNull Runnable refreshNowPlayingDialog,
                                                 @NotNull Runnable refreshArtworkThemeState) {
        this.loadArtworkBitmap = loadArtworkBitmap;
        this.hasMetadata = hasMetadata;
        this.clearArtworkState = clearArtworkState;
        this.notifyServiceArtwork = notifyServiceArtwork;
        this.fetchArtwork = fetchArtwork;
        this.refreshNowPlayingDialog = refreshNowPlayingDialog;
        this.refreshArtworkThemeState = refreshArtworkThemeState;
    }

    @NotNull
    public final RadioArtworkFetchRequester getFetchArtwork() {
        return this.fetchArtwork;
    }

    @NotNull
    public final Runnable getClearArtworkState() {
        return this.clearArtworkState;
    }

    @NotNull
    public final RadioStationMetadataPredicate getHasMetadata() {
        return this.hasMetadata;
    }

    @NotNull
    public final RadioArtworkBitmapLoaderAction getLoadArtworkBitmap() {
        return this.loadArtworkBitmap;
    }

    @NotNull
    public final RadioResolvedArtworkNotifier getNotifyServiceArtwork() {
        return this.notifyServiceArtwork;
    }

    @NotNull
    public final Runnable getRefreshArtworkThemeState() {
        return this.refreshArtworkThemeState;
    }

    @NotNull
    public final Runnable getRefreshNowPlayingDialog() {
        return this.refreshNowPlayingDialog;
    }
}
