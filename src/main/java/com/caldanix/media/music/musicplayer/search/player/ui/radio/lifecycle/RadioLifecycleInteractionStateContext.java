/*
 * Gathers four pieces of interaction state into one non-null bundle: the metadata listener, the
 * engagement promo, the toolbar action, and the fragment's reactive subscriptions. It is one of
 * the five parts that RadioLifecycleStateContext requires. The holder keeps references only, so if
 * those objects change, every holder and caller that shares them sees the change.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragmentReactiveSubscriptions;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataListenerState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarActionState;

public final class RadioLifecycleInteractionStateContext {
    private final RadioMetadataListenerState metadataListenerState;
    private final RadioEngagementPromoState engagementPromoState;
    private final RadioToolbarActionState toolbarActionState;
    private final RadioFragmentReactiveSubscriptions reactiveSubscriptions;

    public RadioLifecycleInteractionStateContext(
            RadioMetadataListenerState metadataListenerState,
            RadioEngagementPromoState engagementPromoState,
            RadioToolbarActionState toolbarActionState,
            RadioFragmentReactiveSubscriptions reactiveSubscriptions
    ) {
        // Checks run in field order and stop at the first null, whose parameter name becomes the
        // exception message; for example, null toolbarActionState and null reactiveSubscriptions
        // gives "toolbarActionState".
        if (metadataListenerState == null) throw new NullPointerException("metadataListenerState");
        if (engagementPromoState == null) throw new NullPointerException("engagementPromoState");
        if (toolbarActionState == null) throw new NullPointerException("toolbarActionState");
        if (reactiveSubscriptions == null) throw new NullPointerException("reactiveSubscriptions");
        this.metadataListenerState = metadataListenerState;
        this.engagementPromoState = engagementPromoState;
        this.toolbarActionState = toolbarActionState;
        this.reactiveSubscriptions = reactiveSubscriptions;
    }

    public RadioEngagementPromoState getEngagementPromoState() { return engagementPromoState; }

    public RadioMetadataListenerState getMetadataListenerState() { return metadataListenerState; }

    /**
     * The subscriptions object is returned as is; this holder neither disposes of nor replaces it.
     */
    public RadioFragmentReactiveSubscriptions getReactiveSubscriptions() { return reactiveSubscriptions; }

    public RadioToolbarActionState getToolbarActionState() { return toolbarActionState; }
}
