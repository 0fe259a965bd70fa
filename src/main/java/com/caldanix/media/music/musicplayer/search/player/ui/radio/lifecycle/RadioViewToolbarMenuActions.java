/*
 * Holds five toolbar menu callbacks in immutable, null-checked fields so that menu wiring can take
 * them as one object. The class only stores and returns them and never calls any of them itself.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import android.view.View;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;

public final class RadioViewToolbarMenuActions {
    /**
     * A Function from View to String, so unlike the others it returns a value to the caller.
     * Nothing here constrains that result, so callers get whatever the supplied function returns,
     * including null.
     */
    private final Function<View, String> describeToolbarAction;
    private final Runnable openSearch;
    private final Runnable showTopActionPaywall;
    /**
     * Receives the View to act on as its argument at call time. By contrast, openSearch,
     * showTopActionPaywall and ensureToolbarActionsTouchable receive nothing and must capture any
     * state they need.
     */
    private final Consumer<View> showOverflowMenu;
    private final Runnable ensureToolbarActionsTouchable;

    public RadioViewToolbarMenuActions(Function<View, String> describeToolbarAction,
                                       Runnable openSearch,
                                       Runnable showTopActionPaywall,
                                       Consumer<View> showOverflowMenu,
                                       Runnable ensureToolbarActionsTouchable) {
        this.describeToolbarAction = Objects.requireNonNull(describeToolbarAction);
        this.openSearch = Objects.requireNonNull(openSearch);
        this.showTopActionPaywall = Objects.requireNonNull(showTopActionPaywall);
        this.showOverflowMenu = Objects.requireNonNull(showOverflowMenu);
        this.ensureToolbarActionsTouchable =
                Objects.requireNonNull(ensureToolbarActionsTouchable);
    }

    public Function<View, String> getDescribeToolbarAction() {
        return describeToolbarAction;
    }

    public Runnable getOpenSearch() {
        return openSearch;
    }

    public Runnable getShowTopActionPaywall() {
        return showTopActionPaywall;
    }

    public Consumer<View> getShowOverflowMenu() {
        return showOverflowMenu;
    }

    public Runnable getEnsureToolbarActionsTouchable() {
        return ensureToolbarActionsTouchable;
    }
}
