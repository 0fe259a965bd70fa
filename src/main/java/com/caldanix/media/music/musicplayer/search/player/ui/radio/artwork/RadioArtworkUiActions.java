/*
 * Immutable holder that bundles six radio artwork UI callbacks: a strip subtitle setter, a log
 * sink that takes a message string, a boolean-state setter and three Runnables. Each getter
 * returns the same reference that was passed to the constructor, so every caller shares those
 * callback instances.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioStripSubtitleSetter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioBooleanStateSetter;

import java.util.function.Consumer;

public final class RadioArtworkUiActions {
    private final Runnable applyThemeBackground;
    private final Consumer<String> logRadioMeta;
    private final Runnable postRefreshDialog;
    private final Runnable refreshDialog;
    private final RadioBooleanStateSetter requestThemeBackgroundApply;
    private final RadioStripSubtitleSetter setStripSubtitle;

    /**
     * Argument order differs from field order. The first Runnable becomes applyThemeBackground,
     * the second refreshDialog and the third postRefreshDialog, so swapping them at a call site
     * silently rewires behaviour. No null checks are made, and a null argument comes back as null
     * from its getter.
     */
    public RadioArtworkUiActions(RadioStripSubtitleSetter radioStripSubtitleSetter, Consumer<String> consumer, RadioBooleanStateSetter radioBooleanStateSetter, Runnable runnable, Runnable runnable2, Runnable runnable3) {
        this.setStripSubtitle = radioStripSubtitleSetter;
        this.logRadioMeta = consumer;
        this.requestThemeBackgroundApply = radioBooleanStateSetter;
        this.applyThemeBackground = runnable;
        this.refreshDialog = runnable2;
        this.postRefreshDialog = runnable3;
    }

    public final Runnable getApplyThemeBackground() {
        return this.applyThemeBackground;
    }

    public final Consumer<String> getLogRadioMeta() {
        return this.logRadioMeta;
    }

    public final Runnable getPostRefreshDialog() {
        return this.postRefreshDialog;
    }

    public final Runnable getRefreshDialog() {
        return this.refreshDialog;
    }

    public final RadioBooleanStateSetter getRequestThemeBackgroundApply() {
        return this.requestThemeBackgroundApply;
    }

    public final RadioStripSubtitleSetter getSetStripSubtitle() {
        return this.setStripSubtitle;
    }
}
