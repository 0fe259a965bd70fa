/*
 * Groups the host, state, providers and actions that RadioMetadataFragmentController needs, so it
 * can be built from one argument. Its second constructor unpacks the four parts in this order into
 * the main constructor. The holder only stores the references and does no checking.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

public final class RadioMetadataControllerContext {
    private final RadioMetadataHostContext host;
    private final RadioMetadataStateContext state;
    private final RadioMetadataProviders providers;
    private final RadioMetadataActions actions;

    public RadioMetadataControllerContext(final RadioMetadataHostContext host, final RadioMetadataStateContext state, final RadioMetadataProviders providers, final RadioMetadataActions actions) {
        this.host = host;
        this.state = state;
        this.providers = providers;
        this.actions = actions;
    }

    public final RadioMetadataHostContext getHost() {
        return host;
    }

    public final RadioMetadataStateContext getState() {
        return state;
    }

    public final RadioMetadataProviders getProviders() {
        return providers;
    }

    public final RadioMetadataActions getActions() {
        return actions;
    }
}
