/*
 * Immutable bundle of four host-supplied Runnables, each checked for null at construction.
 * RadioThemeStudioFragmentController runs the visualizer-anchor and bottom-inset runnables after
 * opening, leaving preview or hiding ad surfaces. It runs toolbar binding and the background-apply
 * request from refreshHostUi.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RadioThemeStudioHostActions {
    private final Runnable updateVisualizerAnchor;
    private final Runnable scheduleBottomInsetRefresh;
    private final Runnable bindToolbarAsActionBar;
    private final Runnable requestThemeBackgroundApply;

    /**
     * Keeping the callbacks in one object lets the controller pass them to the coordinator without
     * depending on the host fragment type.
     */
    public RadioThemeStudioHostActions(@NotNull Runnable updateVisualizerAnchor, @NotNull Runnable scheduleBottomInsetRefresh, @NotNull Runnable bindToolbarAsActionBar, @NotNull Runnable requestThemeBackgroundApply) {
        Intrinsics.checkNotNullParameter(updateVisualizerAnchor, "updateVisualizerAnchor");
        Intrinsics.checkNotNullParameter(scheduleBottomInsetRefresh, "scheduleBottomInsetRefresh");
        Intrinsics.checkNotNullParameter(bindToolbarAsActionBar, "bindToolbarAsActionBar");
        Intrinsics.checkNotNullParameter(requestThemeBackgroundApply, "requestThemeBackgroundApply");
        this.updateVisualizerAnchor = updateVisualizerAnchor;
        this.scheduleBottomInsetRefresh = scheduleBottomInsetRefresh;
        this.bindToolbarAsActionBar = bindToolbarAsActionBar;
        this.requestThemeBackgroundApply = requestThemeBackgroundApply;
    }

    public final Runnable getUpdateVisualizerAnchor() {
        return this.updateVisualizerAnchor;
    }

    public final Runnable getScheduleBottomInsetRefresh() {
        return this.scheduleBottomInsetRefresh;
    }

    public final Runnable getBindToolbarAsActionBar() {
        return this.bindToolbarAsActionBar;
    }

    public final Runnable getRequestThemeBackgroundApply() {
        return this.requestThemeBackgroundApply;
    }
}
