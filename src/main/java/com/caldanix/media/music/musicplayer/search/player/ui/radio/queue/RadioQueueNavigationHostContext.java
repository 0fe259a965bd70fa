/*
 * Holds the host fragment, the genres logical tab index, the context tag and the handler as
 * immutable values for the queue navigation controller.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue;

import android.os.Handler;

import org.jetbrains.annotations.NotNull;

import androidx.fragment.app.Fragment;

public final class RadioQueueNavigationHostContext {
    private final Fragment host;
    private final int genresLogicalTab;
    /**
     * Attached to every context sync the controller performs, both from the UI and from
     * navigation.
     */
    private final String contextTag;
    /**
     * Shared by navigation dispatch, navigation end and browse opening.
     */
    private final Handler handler;

    public RadioQueueNavigationHostContext(
            @NotNull Fragment host,
            int genresLogicalTab,
            @NotNull String contextTag,
            @NotNull Handler handler
    ) {
        this.host = host;
        this.genresLogicalTab = genresLogicalTab;
        this.contextTag = contextTag;
        this.handler = handler;
    }

    @NotNull
    public final Fragment getHost() {
        return this.host;
    }

    public final int getGenresLogicalTab() {
        return this.genresLogicalTab;
    }

    @NotNull
    public final String getContextTag() {
        return this.contextTag;
    }

    @NotNull
    public final Handler getHandler() {
        return this.handler;
    }
}
