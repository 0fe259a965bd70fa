/*
 * Bundles the now-playing dialog's playback, snapshot, artwork and effect action groups into one
 * holder, so they can be passed around as a single value. Each group is fixed by the constructor
 * and returned unchanged by its getter.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

public final class RadioNowPlayingDialogActions {

    private final RadioNowPlayingDialogPlaybackActions playback;
    private final RadioNowPlayingDialogSnapshotActions snapshot;
    private final RadioNowPlayingDialogArtworkActions artwork;
    private final RadioNowPlayingDialogEffectActions effect;

    /**
     * No argument is checked, so a null group is stored as given and only causes trouble when a
     * caller uses what the matching getter returns.
     */
    public RadioNowPlayingDialogActions(
            RadioNowPlayingDialogPlaybackActions playback,
            RadioNowPlayingDialogSnapshotActions snapshot,
            RadioNowPlayingDialogArtworkActions artwork,
            RadioNowPlayingDialogEffectActions effect) {
        this.playback = playback;
        this.snapshot = snapshot;
        this.artwork = artwork;
        this.effect = effect;
    }

    public RadioNowPlayingDialogArtworkActions getArtwork() {
        return artwork;
    }

    public RadioNowPlayingDialogEffectActions getEffect() {
        return effect;
    }

    public RadioNowPlayingDialogPlaybackActions getPlayback() {
        return playback;
    }

    public RadioNowPlayingDialogSnapshotActions getSnapshot() {
        return snapshot;
    }
}
