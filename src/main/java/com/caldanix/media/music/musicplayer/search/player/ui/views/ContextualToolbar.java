/*
 * A toolbar that can be shown, hidden or given a background colour, plus a lookup that finds the
 * one owned by a fragment or its nearest host ancestor. A fragment marks itself as the owner by
 * implementing ContextualToolbarHost, and the search walks up the parent-fragment chain from the
 * calling fragment.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.Fragment;

public final class ContextualToolbar extends Toolbar {
    public static final Companion Companion = new Companion();

    public ContextualToolbar(@NonNull Context context) {
        this(context, null);
    }

    public ContextualToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContextualToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE rather than INVISIBLE, so the toolbar gives up its layout space while hidden.
        setVisibility(View.GONE);
    }

    public void setTransparentBackground(boolean transparent, int color) {
        // Passing false leaves the current background as it is; nothing is restored.
        if (transparent) {
            setBackgroundColor(color);
        }
    }

    /**
     * Walks up the fragment's parents until one of them hosts a contextual toolbar.
     */
    public static @Nullable ContextualToolbar findContextualToolbar(@NonNull Fragment fragment) {
        // The first host found ends the search, even if it returns null, so a null from a host is
        // returned without checking that host's own parents.
        if (fragment instanceof ContextualToolbarHost) {
            return ((ContextualToolbarHost) fragment).getContextualToolbar();
        }
        Fragment parent = fragment.getParentFragment();
        // Reaching a fragment with no parent fragment ends the walk with null.
        return parent != null ? findContextualToolbar(parent) : null;
    }

    /**
     * Gives static-style access through the shared instance; the only method delegates to the
     * static lookup.
     */
    public static final class Companion {
        private Companion() {}

        public final @Nullable ContextualToolbar findContextualToolbar(@NonNull Fragment fragment) {
            return ContextualToolbar.findContextualToolbar(fragment);
        }
    }
}
