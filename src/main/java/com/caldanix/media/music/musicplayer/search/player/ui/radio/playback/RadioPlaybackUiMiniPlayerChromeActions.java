/*
 * Supplies the chrome inputs for a station selection. Two boolean providers say whether the
 * standalone mini strip is suppressed and whether the legacy strip shows. Two runnables apply the
 * embedded single-tab chrome and hide the legacy strip. The controller reads both providers just
 * before calling the coordinator, so their values reflect the moment of selection.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider;

import java.util.Objects;

public final class RadioPlaybackUiMiniPlayerChromeActions {
    private final RadioBooleanProvider suppressStandaloneMiniStripProvider;
    private final RadioBooleanProvider showLegacyRadioMiniStripProvider;
    private final Runnable applyEmbeddedSingleTabChrome;
    private final Runnable hideLegacyRadioMiniStrip;

    public RadioPlaybackUiMiniPlayerChromeActions(
            RadioBooleanProvider suppressStandaloneMiniStripProvider,
            RadioBooleanProvider showLegacyRadioMiniStripProvider,
            Runnable applyEmbeddedSingleTabChrome,
            Runnable hideLegacyRadioMiniStrip) {
        // Providers are stored unevaluated; only the provider objects themselves must be non-null.
        this.suppressStandaloneMiniStripProvider = Objects.requireNonNull(suppressStandaloneMiniStripProvider);
        this.showLegacyRadioMiniStripProvider = Objects.requireNonNull(showLegacyRadioMiniStripProvider);
        this.applyEmbeddedSingleTabChrome = Objects.requireNonNull(applyEmbeddedSingleTabChrome);
        this.hideLegacyRadioMiniStrip = Objects.requireNonNull(hideLegacyRadioMiniStrip);
    }

    public RadioBooleanProvider getSuppressStandaloneMiniStripProvider() {
        return suppressStandaloneMiniStripProvider;
    }

    public RadioBooleanProvider getShowLegacyRadioMiniStripProvider() {
        return showLegacyRadioMiniStripProvider;
    }

    public Runnable getApplyEmbeddedSingleTabChrome() {
        return applyEmbeddedSingleTabChrome;
    }

    public Runnable getHideLegacyRadioMiniStrip() {
        return hideLegacyRadioMiniStrip;
    }
}
