/*
 * Bundles the five metadata steps into one immutable value that the service controller reads
 * through the getters. Four of them are Runnables and one takes a string for logging. The holder
 * only stores them and never runs any of them.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import java.util.Objects;

/**
 * The metadata steps the service controller runs: attach and detach the metadata listener,
 * refresh the current song, consume a pending shared radio request and log a metadata event.
 */
public final class RadioPlaybackMetadataActions {
    private final Runnable attachMetadataListener;
    private final Runnable detachMetadataListener;
    private final Runnable refreshCurrentSong;
    private final Runnable consumePendingSharedRadioRequest;
    /**
     * A RadioStringAction rather than a Runnable, so the caller supplies the text to log when it
     * calls this.
     */
    private final RadioStringAction logRadioMeta;

    /**
     * Objects.requireNonNull rejects a null argument with NullPointerException, so every getter
     * returns a usable action.
     */
    public RadioPlaybackMetadataActions(Runnable attachMetadataListener, Runnable detachMetadataListener, Runnable refreshCurrentSong, Runnable consumePendingSharedRadioRequest, RadioStringAction logRadioMeta) {
        this.attachMetadataListener = Objects.requireNonNull(attachMetadataListener);
        this.detachMetadataListener = Objects.requireNonNull(detachMetadataListener);
        this.refreshCurrentSong = Objects.requireNonNull(refreshCurrentSong);
        this.consumePendingSharedRadioRequest = Objects.requireNonNull(consumePendingSharedRadioRequest);
        this.logRadioMeta = Objects.requireNonNull(logRadioMeta);
    }

    public Runnable getAttachMetadataListener() {
        return attachMetadataListener;
    }

    /**
     * The holder does not track whether attach has run, so pairing attach with detach is left to
     * the caller.
     */
    public Runnable getDetachMetadataListener() {
        return detachMetadataListener;
    }

    public Runnable getRefreshCurrentSong() {
        return refreshCurrentSong;
    }

    public Runnable getConsumePendingSharedRadioRequest() {
        return consumePendingSharedRadioRequest;
    }

    public RadioStringAction getLogRadioMeta() {
        return logRadioMeta;
    }
}
