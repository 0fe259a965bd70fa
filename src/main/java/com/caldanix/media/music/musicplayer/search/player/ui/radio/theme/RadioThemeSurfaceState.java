/*
 * Holds the theme's surface views and tracks whether the theme background's drawable has changed
 * since the fixed theme bar was applied. update replaces the six view references, and clear nulls
 * them. The mark and mismatch methods compare drawable identity with != and not content, so a new
 * drawable that looks the same still counts as a change. After a mark, the mismatch check stays
 * false until the background view gets a different drawable object.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public final class RadioThemeSurfaceState {
    private View themeBackground;
    private View contentBackground;
    private View bottomContentScrim;
    private View previewContent;
    private View bottomOverlayStack;
    private ImageView backgroundImage;
    /**
     * Snapshot of a drawable reference, written only by markFixedThemeBarAppliedForCurrentTheme.
     */
    private Drawable fixedThemeBarBackground;

    public View getThemeBackground() {
        return themeBackground;
    }

    public View getContentBackground() {
        return contentBackground;
    }

    public View getBottomContentScrim() {
        return bottomContentScrim;
    }

    public View getPreviewContent() {
        return previewContent;
    }

    public View getBottomOverlayStack() {
        return bottomOverlayStack;
    }

    public ImageView getBackgroundImage() {
        return backgroundImage;
    }

    public void update(
            View themeBackground,
            View contentBackground,
            View bottomContentScrim,
            View previewContent,
            View bottomOverlayStack,
            ImageView backgroundImage
    ) {
        this.themeBackground = themeBackground;
        this.contentBackground = contentBackground;
        this.bottomContentScrim = bottomContentScrim;
        this.previewContent = previewContent;
        this.bottomOverlayStack = bottomOverlayStack;
        this.backgroundImage = backgroundImage;
    }

    /**
     * Leaves fixedThemeBarBackground as it was, so the snapshot outlives the cleared view
     * references.
     */
    public void clear() {
        themeBackground = null;
        contentBackground = null;
        bottomContentScrim = null;
        previewContent = null;
        bottomOverlayStack = null;
        backgroundImage = null;
    }

    /** Remembers the theme background's drawable as the one the fixed theme bar was drawn for. */
    public void markFixedThemeBarAppliedForCurrentTheme() {
        fixedThemeBarBackground = themeBackground != null ? themeBackground.getBackground() : null;
    }

    /** True when the theme background changed its drawable since the fixed theme bar was drawn. */
    public boolean isFixedVisualStateMismatch() {
        // Returns false whenever themeBackground is null, even if a drawable was recorded earlier.
        return themeBackground != null && themeBackground.getBackground() != fixedThemeBarBackground;
    }
}
