/*
 * Mutable state for the theme studio host: preview, collapsed and accent-controls flags, a
 * fragment container id, and references to the host views. updateHostViews replaces the five view
 * references together. clearHostState returns every field to its starting value. collapsed has no
 * plain setter and changes only through expand and toggleCollapsed.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class RadioThemeStudioState {
    /**
     * -1 means no container id is set; it equals View.NO_ID, and clearHostState restores it.
     */
    private int fragmentContainerId = -1;
    private boolean previewMode;
    private boolean collapsed;
    private boolean accentControlsVisible;
    /**
     * These references hold the host views strongly until clearHostState or updateHostViews
     * replaces them.
     */
    private ViewGroup contentHost;
    private ViewGroup overlay;
    private ViewGroup header;
    private FrameLayout fragmentContainer;
    private ImageView collapseAction;

    public int getFragmentContainerId() {
        return fragmentContainerId;
    }

    public void setFragmentContainerId(int fragmentContainerId) {
        this.fragmentContainerId = fragmentContainerId;
    }

    public boolean getPreviewMode() {
        return previewMode;
    }

    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
    }

    public boolean getCollapsed() {
        return collapsed;
    }

    public boolean getAccentControlsVisible() {
        return accentControlsVisible;
    }

    public void setAccentControlsVisible(boolean accentControlsVisible) {
        this.accentControlsVisible = accentControlsVisible;
    }

    public ViewGroup getContentHost() {
        return contentHost;
    }

    public ViewGroup getOverlay() {
        return overlay;
    }

    public ViewGroup getHeader() {
        return header;
    }

    public FrameLayout getFragmentContainer() {
        return fragmentContainer;
    }

    public ImageView getCollapseAction() {
        return collapseAction;
    }

    public void expand() {
        collapsed = false;
    }

    /**
     * Flips from whatever the current value is, so two calls return it to where it started.
     */
    public void toggleCollapsed() {
        collapsed = !collapsed;
    }

    /**
     * Also nulls the view references, so this object no longer holds the host's views.
     */
    public void clearHostState() {
        previewMode = false;
        collapsed = false;
        accentControlsVisible = false;
        fragmentContainerId = -1;
        contentHost = null;
        overlay = null;
        header = null;
        fragmentContainer = null;
        collapseAction = null;
    }

    /**
     * Replaces all five references at once; passing null for one clears that reference.
     */
    public void updateHostViews(
            ViewGroup contentHost,
            ViewGroup overlay,
            ViewGroup header,
            FrameLayout fragmentContainer,
            ImageView collapseAction
    ) {
        this.contentHost = contentHost;
        this.overlay = overlay;
        this.header = header;
        this.fragmentContainer = fragmentContainer;
        this.collapseAction = collapseAction;
    }
}
