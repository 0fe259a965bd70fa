/*
 * Bundles the five collaborator groups a shared-request controller needs into one object.
 * RadioSharedRequestFragmentController's single-argument constructor reads each getter back in
 * turn. Every field is final and assigned once, so a context passed around keeps the same parts.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import androidx.annotation.NonNull;

public final class RadioSharedRequestControllerContext {

    private final RadioSharedRequestHostContext host;
    private final RadioSharedRequestStateContext state;
    private final RadioSharedRequestProviders providers;
    private final RadioSharedRequestNowPlayingActions nowPlayingActions;
    private final RadioSharedRequestPlaybackActions playbackActions;

    /**
     * Arguments are stored as given; the NonNull annotations are not checked at runtime here.
     */
    public RadioSharedRequestControllerContext(
            @NonNull RadioSharedRequestHostContext host,
            @NonNull RadioSharedRequestStateContext state,
            @NonNull RadioSharedRequestProviders providers,
            @NonNull RadioSharedRequestNowPlayingActions nowPlayingActions,
            @NonNull RadioSharedRequestPlaybackActions playbackActions
    ) {
        this.host = host;
        this.state = state;
        this.providers = providers;
        this.nowPlayingActions = nowPlayingActions;
        this.playbackActions = playbackActions;
    }

    public final RadioSharedRequestHostContext getHost() {
        return host;
    }

    public final RadioSharedRequestNowPlayingActions getNowPlayingActions() {
        return nowPlayingActions;
    }

    public final RadioSharedRequestPlaybackActions getPlaybackActions() {
        return playbackActions;
    }

    public final RadioSharedRequestProviders getProviders() {
        return providers;
    }

    public final RadioSharedRequestStateContext getState() {
        return state;
    }
}
