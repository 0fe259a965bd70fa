/*
 * Immutable bundle of the callbacks that decide and change mini strip visibility: two boolean
 * providers, one for suppressing the standalone strip and one for showing the legacy strip, and
 * two actions, one for the embedded single-tab chrome and one for hiding the legacy strip.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider;

public final class RadioMiniPlayerChromeVisibilityActions {
    private final Runnable applyEmbeddedSingleTabChrome;
    private final Runnable hideLegacyRadioMiniStrip;
    private final RadioBooleanProvider showLegacyRadioMiniStrip;
    private final RadioBooleanProvider suppressStandaloneMiniStrip;

    /**
     * Both providers share one type and both actions are Runnable, so swapping either pair still
     * compiles; keep this argument order.
     */
    public RadioMiniPlayerChromeVisibilityActions(RadioBooleanProvider suppressStandaloneMiniStrip, RadioBooleanProvider showLegacyRadioMiniStrip, Runnable applyEmbeddedSingleTabChrome, Runnable hideLegacyRadioMiniStrip) {
        this.suppressStandaloneMiniStrip = suppressStandaloneMiniStrip;
        this.showLegacyRadioMiniStrip = showLegacyRadioMiniStrip;
        this.applyEmbeddedSingleTabChrome = applyEmbeddedSingleTabChrome;
        this.hideLegacyRadioMiniStrip = hideLegacyRadioMiniStrip;
    }

    public final Runnable getApplyEmbeddedSingleTabChrome() {
        return this.applyEmbeddedSingleTabChrome;
    }

    public final Runnable getHideLegacyRadioMiniStrip() {
        return this.hideLegacyRadioMiniStrip;
    }

    public final RadioBooleanProvider getShowLegacyRadioMiniStrip() {
        return this.showLegacyRadioMiniStrip;
    }

    public final RadioBooleanProvider getSuppressStandaloneMiniStrip() {
        return this.suppressStandaloneMiniStrip;
    }
}
