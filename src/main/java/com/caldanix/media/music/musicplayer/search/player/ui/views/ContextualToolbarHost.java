package com.caldanix.media.music.musicplayer.search.player.ui.views;

import androidx.annotation.Nullable;

/**
 * Implemented by a fragment that owns a contextual toolbar; may return null.
 */
public interface ContextualToolbarHost {
    @Nullable
    ContextualToolbar getContextualToolbar();
}
