/*
 * Carries the embedded single-tab mode as a RadioBooleanProvider rather than a boolean, so callers
 * receive the provider itself and query it when they need the value.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider;

public final class RadioFragmentCreateConfig {
    @NonNull
    private final RadioBooleanProvider embeddedSingleTabMode;

    public RadioFragmentCreateConfig(@NonNull RadioBooleanProvider embeddedSingleTabMode) {
        this.embeddedSingleTabMode = embeddedSingleTabMode;
    }

    @NonNull
    public final RadioBooleanProvider getEmbeddedSingleTabMode() {
        return embeddedSingleTabMode;
    }
}
