/*
 * Holds four toolbar chrome callbacks, three argument-less and one taking a View, in final fields
 * checked for null at construction. The getters return the stored references, and the class
 * invokes none of them.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import android.view.View;

import java.util.Objects;
import java.util.function.Consumer;

public final class RadioViewToolbarChromeActions {
    private final Runnable updateInnerPagerGestureMode;
    private final Runnable updateToolbarTitle;
    private final Runnable applyLayoutMode;
    /**
     * This is the only callback here that takes an argument: the caller supplies the View when
     * invoking it, rather than the callback capturing one in advance.
     */
    private final Consumer<View> applyRootSafeInsets;

    public RadioViewToolbarChromeActions(Runnable updateInnerPagerGestureMode,
                                         Runnable updateToolbarTitle,
                                         Runnable applyLayoutMode,
                                         Consumer<View> applyRootSafeInsets) {
        this.updateInnerPagerGestureMode = Objects.requireNonNull(updateInnerPagerGestureMode);
        this.updateToolbarTitle = Objects.requireNonNull(updateToolbarTitle);
        this.applyLayoutMode = Objects.requireNonNull(applyLayoutMode);
        this.applyRootSafeInsets = Objects.requireNonNull(applyRootSafeInsets);
    }

    public Runnable getUpdateInnerPagerGestureMode() {
        return updateInnerPagerGestureMode;
    }

    public Runnable getUpdateToolbarTitle() {
        return updateToolbarTitle;
    }

    public Runnable getApplyLayoutMode() {
        return applyLayoutMode;
    }

    public Consumer<View> getApplyRootSafeInsets() {
        return applyRootSafeInsets;
    }
}
