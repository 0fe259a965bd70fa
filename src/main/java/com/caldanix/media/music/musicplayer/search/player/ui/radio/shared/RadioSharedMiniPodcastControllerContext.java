/*
 * Bundles the four collaborators that RadioSharedMiniPodcastFragmentController needs (host, state,
 * providers and transport actions) so they can be passed as one object. The constructor
 * null-checks each argument through getClass(), which throws NullPointerException on null. All
 * fields are final, so each getter returns the same instance for the object's whole lifetime.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

public final class RadioSharedMiniPodcastControllerContext {
    private final RadioSharedMiniPodcastHostContext host;
    private final RadioSharedMiniPodcastStateContext state;
    private final RadioSharedMiniPodcastProviders providers;
    private final RadioSharedMiniPodcastTransportActions transportActions;

    public RadioSharedMiniPodcastControllerContext(RadioSharedMiniPodcastHostContext host, RadioSharedMiniPodcastStateContext state, RadioSharedMiniPodcastProviders providers, RadioSharedMiniPodcastTransportActions transportActions) {
        host.getClass();
        state.getClass();
        providers.getClass();
        transportActions.getClass();
        this.host = host;
        this.state = state;
        this.providers = providers;
        this.transportActions = transportActions;
    }

    public final RadioSharedMiniPodcastHostContext getHost() {
        return this.host;
    }

    public final RadioSharedMiniPodcastProviders getProviders() {
        return this.providers;
    }

    public final RadioSharedMiniPodcastStateContext getState() {
        return this.state;
    }

    public final RadioSharedMiniPodcastTransportActions getTransportActions() {
        return this.transportActions;
    }
}
