/*
 * Top-level state bundle for the radio lifecycle, made of five separate holders from this package:
 * identity, interaction, pager, surface and service providers. Callers reach nested state through
 * chained getters, such as getPager().getPagerCallback(). Every part is required, so such chains
 * cannot hit a null at this level or at the level below.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

public final class RadioLifecycleStateContext {
    private final RadioLifecycleIdentityContext identity;
    private final RadioLifecycleInteractionStateContext interaction;
    private final RadioLifecyclePagerStateContext pager;
    private final RadioLifecycleSurfaceStateContext surface;
    private final RadioLifecycleServiceProviders services;

    public RadioLifecycleStateContext(
            RadioLifecycleIdentityContext identity,
            RadioLifecycleInteractionStateContext interaction,
            RadioLifecyclePagerStateContext pager,
            RadioLifecycleSurfaceStateContext surface,
            RadioLifecycleServiceProviders services
    ) {
        // Checks run in parameter order; if surface and services are both null, the message is
        // "surface".
        if (identity == null) throw new NullPointerException("identity");
        if (interaction == null) throw new NullPointerException("interaction");
        if (pager == null) throw new NullPointerException("pager");
        if (surface == null) throw new NullPointerException("surface");
        if (services == null) throw new NullPointerException("services");
        this.identity = identity;
        this.interaction = interaction;
        this.pager = pager;
        this.surface = surface;
        this.services = services;
    }

    public RadioLifecycleIdentityContext getIdentity() { return identity; }

    public RadioLifecycleInteractionStateContext getInteraction() { return interaction; }

    public RadioLifecyclePagerStateContext getPager() { return pager; }

    public RadioLifecycleServiceProviders getServices() { return services; }

    public RadioLifecycleSurfaceStateContext getSurface() { return surface; }
}
