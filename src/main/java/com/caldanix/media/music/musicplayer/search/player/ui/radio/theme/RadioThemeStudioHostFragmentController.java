/*
 * Single entry point for theme studio and background operations. Each preview, refresh and
 * content-change call is forwarded unchanged to the studio controller, a close request maps to its
 * close, and theme refresh events go to the background controller. This class holds no state of
 * its own.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.PlaybackEvent;

public final class RadioThemeStudioHostFragmentController {
    private final RadioThemeStudioFragmentController themeStudioController;
    private final RadioThemeBackgroundFragmentController themeBackgroundController;

    public RadioThemeStudioHostFragmentController(@NotNull RadioThemeStudioFragmentController themeStudioController, @NotNull RadioThemeBackgroundFragmentController themeBackgroundController) {
        Intrinsics.checkNotNullParameter(themeStudioController, "themeStudioController");
        Intrinsics.checkNotNullParameter(themeBackgroundController, "themeBackgroundController");
        this.themeStudioController = themeStudioController;
        this.themeBackgroundController = themeBackgroundController;
    }

    public void applyPreviewTransform(float scale, float translationX, float translationY) {
        this.themeStudioController.applyPreviewTransform(scale, translationX, translationY);
    }

    public void applyPreviewBackdrop(boolean usePrimaryBackdrop, @Nullable String artPath, int tintAlphaPercent) {
        this.themeStudioController.applyPreviewBackdrop(usePrimaryBackdrop, artPath, tintAlphaPercent);
    }

    public void clearPreviewTransform() {
        this.themeStudioController.clearPreviewTransform();
    }

    public void clearPreviewBackdrop() {
        this.themeStudioController.clearPreviewBackdrop();
    }

    public void refreshHostUi() {
        this.themeStudioController.refreshHostUi();
    }

    public void setPreviewMode(boolean isPreviewMode) {
        this.themeStudioController.setPreviewMode(isPreviewMode);
    }

    public void onEmbeddedSkinEditorContentChanged(boolean hasContent) {
        this.themeStudioController.onEmbeddedSkinEditorContentChanged(hasContent);
    }

    /**
     * Closes the whole studio: the coordinator removes the tagged fragment, closes the overlay,
     * expands the state and runs the restore action.
     */
    public void onEmbeddedSkinEditorCloseRequested() {
        this.themeStudioController.close();
    }

    public void onThemeRefresh(@Nullable PlaybackEvent event) {
        // A null event is passed through as it is; the background controller decides what to do
        // with it.
        this.themeBackgroundController.onThemeRefresh(event);
    }
}
