/*
 * Stores two callbacks, for tab content padding and for the sleep timer subtitle, as final fields.
 * Both must be non-null when the object is built.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar;

public final class RadioToolbarActions {
    private final Runnable applySleepTimerSubtitle;
    private final Runnable updateTabContentPadding;

    /**
     * The padding callback comes first and the subtitle callback second. A null argument throws
     * NullPointerException before any field is set.
     */
    public RadioToolbarActions(Runnable updateTabContentPadding, Runnable applySleepTimerSubtitle) {
        updateTabContentPadding.getClass();
        applySleepTimerSubtitle.getClass();
        this.updateTabContentPadding = updateTabContentPadding;
        this.applySleepTimerSubtitle = applySleepTimerSubtitle;
    }

    public final Runnable getUpdateTabContentPadding() {
        return this.updateTabContentPadding;
    }

    public final Runnable getApplySleepTimerSubtitle() {
        return this.applySleepTimerSubtitle;
    }
}
