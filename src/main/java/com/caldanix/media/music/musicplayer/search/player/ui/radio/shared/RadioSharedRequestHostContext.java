/*
 * Holds the host fragment plus the identifiers and handler that the shared-request controller
 * passes on. All fields are fixed at construction.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;

public final class RadioSharedRequestHostContext {

    private final RadioFragment host;
    /**
     * Given as the first argument to the now-playing coordinator's consume call.
     */
    private final String tag;
    /**
     * Used as the log tag for failed sends and as the tag given to the station starter.
     */
    private final String contextTag;
    private final String fragmentInstanceId;
    /**
     * Handed to the now-playing coordinator together with fragmentInstanceId.
     */
    private final Handler handler;

    public RadioSharedRequestHostContext(
            @NonNull RadioFragment host,
            @NonNull String tag,
            @NonNull String contextTag,
            @NonNull String fragmentInstanceId,
            @NonNull Handler handler
    ) {
        this.host = host;
        this.tag = tag;
        this.contextTag = contextTag;
        this.fragmentInstanceId = fragmentInstanceId;
        this.handler = handler;
    }

    public final String getContextTag() {
        return contextTag;
    }

    public final String getFragmentInstanceId() {
        return fragmentInstanceId;
    }

    public final Handler getHandler() {
        return handler;
    }

    public final RadioFragment getHost() {
        return host;
    }

    public final String getTag() {
        return tag;
    }
}
