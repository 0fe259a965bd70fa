package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

/**
 * The last playback state the radio screen was told about, and whether a play request waits for
 * the service to bind.
 */
public final class RadioPlaybackCallbackState {
    private boolean playWhenReady;
    private int playbackState = 1;
    private boolean playing;
    private boolean pendingPlayRequestAfterBind;

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /** Records a state reported by the player. */
    public void update(boolean playWhenReady, int playbackState) {
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;
    }

    /** Takes over every field of a snapshot read from the service or the shared player. */
    public void applySnapshot(RadioPlaybackStateSyncer.Snapshot snapshot) {
        this.playWhenReady = snapshot.getPlayWhenReady();
        this.playbackState = snapshot.getPlaybackState();
        this.playing = snapshot.getPlaying();
    }

    public void setPendingPlayRequestAfterBind(boolean pending) {
        this.pendingPlayRequestAfterBind = pending;
    }

    /** Returns whether a play request was waiting for the bind, and clears it. */
    public boolean consumePendingPlayRequestAfterBind() {
        boolean pending = pendingPlayRequestAfterBind;
        pendingPlayRequestAfterBind = false;
        return pending;
    }
}
