/*
 * Pairs the metadata state with the artwork lookup state so both can be passed as one argument. It
 * stores the given instances, so changes made through either getter reach the caller's objects.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataState;

import java.util.Objects;

public final class RadioArtworkMetadataStateContext {
    private final RadioArtworkLookupState artworkLookupState;
    private final RadioMetadataState metadataState;

    /**
     * Both arguments must be non-null or this throws.
     */
    public RadioArtworkMetadataStateContext(RadioMetadataState radioMetadataState, RadioArtworkLookupState radioArtworkLookupState) {
        Objects.requireNonNull(radioMetadataState);
        Objects.requireNonNull(radioArtworkLookupState);
        this.metadataState = radioMetadataState;
        this.artworkLookupState = radioArtworkLookupState;
    }

    public final RadioArtworkLookupState getArtworkLookupState() {
        return this.artworkLookupState;
    }

    public final RadioMetadataState getMetadataState() {
        return this.metadataState;
    }
}
