/*
 * Groups five lifecycle action bundles into one object so lifecycle code receives a single
 * argument instead of many. Each bundle is set once in the constructor and returned by its getter
 * without copying or checks, so callers reach a callback by chaining, for example
 * getVisual().getSyncVisualizerPrefs().run().
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

/** Root grouping for Radio lifecycle UI collaborator actions. */
public final class RadioLifecycleUiActions {
    private final RadioLifecycleHostActions host;
    private final RadioLifecycleToolbarActions toolbar;
    private final RadioLifecycleSubscriptionActions subscriptions;
    private final RadioLifecycleVisualActions visual;
    private final RadioLifecyclePagerActions pager;

    /**
     * Every parameter has a distinct type, so passing bundles in the wrong order fails to compile
     * instead of silently crossing groups.
     */
    public RadioLifecycleUiActions(RadioLifecycleHostActions host, RadioLifecycleToolbarActions toolbar, RadioLifecycleSubscriptionActions subscriptions, RadioLifecycleVisualActions visual, RadioLifecyclePagerActions pager) {
        this.host = host;
        this.toolbar = toolbar;
        this.subscriptions = subscriptions;
        this.visual = visual;
        this.pager = pager;
    }

    public final RadioLifecycleHostActions getHost() {
        return this.host;
    }

    public final RadioLifecyclePagerActions getPager() {
        return this.pager;
    }

    public final RadioLifecycleSubscriptionActions getSubscriptions() {
        return this.subscriptions;
    }

    public final RadioLifecycleToolbarActions getToolbar() {
        return this.toolbar;
    }

    public final RadioLifecycleVisualActions getVisual() {
        return this.visual;
    }
}
