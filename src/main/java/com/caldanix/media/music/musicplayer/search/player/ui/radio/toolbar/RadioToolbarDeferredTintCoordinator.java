/*
 * Runs two toolbar tint sequences, popup-then-action and theme refresh, either now or deferred.
 * The posted variants check their arguments for null, skip a null toolbar and hand a task to
 * toolbar.post. The immediate variants do nothing once the fragment is no longer added. The two
 * sequences call ToolbarPopupStyler in opposite order: first in popup-then-action, last in theme
 * refresh.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar;

import androidx.appcompat.widget.Toolbar;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.ToolbarPopupStyler;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import androidx.fragment.app.Fragment;
import unnamed.DispatchRunnable5;
import unnamed.MetadataUpdateTask;

public final class RadioToolbarDeferredTintCoordinator {
    public static final RadioToolbarDeferredTintCoordinator INSTANCE = new RadioToolbarDeferredTintCoordinator();

    private RadioToolbarDeferredTintCoordinator() {
    }

    public static void applyPopupThenActionTint(Fragment fragment, Toolbar toolbar, IntConsumer applyTint, IntSupplier getToolbarTint) {
        applyPopupThenActionTintNow(fragment, toolbar, applyTint, getToolbarTint);
    }

    public static void applyThemeRefreshTint(Fragment fragment, IntSupplier getToolbarTint, Toolbar toolbar, IntConsumer applyTint, IntConsumer applySearchTint) {
        applyThemeRefreshTintNow(fragment, getToolbarTint, toolbar, applyTint, applySearchTint);
    }

    /**
     * Nothing is posted when toolbar is null, but fragment, supplier and consumer must be non-null
     * even then.
     */
    public static final void postApplyPopupThenActionTint(Fragment fragment, Toolbar toolbar, IntSupplier getToolbarTint, IntConsumer applyTint) {
        fragment.getClass();
        getToolbarTint.getClass();
        applyTint.getClass();
        if (toolbar == null) {
            return;
        }
        toolbar.post(new MetadataUpdateTask(fragment, toolbar, applyTint, getToolbarTint, 22));
    }

    /**
     * The popup is styled before the action tint is applied. The tint is read from the supplier at
     * the moment of the call.
     */
    public static final void applyPopupThenActionTintNow(Fragment fragment, Toolbar toolbar, IntConsumer applyTint, IntSupplier getToolbarTint) {
        if (!fragment.isAdded()) {
            return;
        }
        ToolbarPopupStyler.apply(toolbar);
        applyTint.accept(getToolbarTint.getAsInt());
    }

    /**
     * All four non-toolbar arguments must be non-null. A null toolbar returns without posting.
     */
    public static final void postApplyThemeRefreshTint(Fragment fragment, Toolbar toolbar, IntSupplier getToolbarTint, IntConsumer applyTint, IntConsumer applySearchTint) {
        fragment.getClass();
        getToolbarTint.getClass();
        applyTint.getClass();
        applySearchTint.getClass();
        if (toolbar == null) {
            return;
        }
        toolbar.post(new DispatchRunnable5(fragment, getToolbarTint, toolbar, applyTint, applySearchTint, 10));
    }

    /**
     * The tint is read once, so the menu, applyTint and applySearchTint all get the same value
     * even if the supplier would change. toolbar must be non-null because its menu is read right
     * away.
     */
    private static final void applyThemeRefreshTintNow(Fragment fragment, IntSupplier getToolbarTint, Toolbar toolbar, IntConsumer applyTint, IntConsumer applySearchTint) {
        if (!fragment.isAdded()) {
            return;
        }
        int asInt = getToolbarTint.getAsInt();
        RadioToolbarTintPresenter.tintMenu(toolbar.getMenu(), asInt);
        applyTint.accept(asInt);
        applySearchTint.accept(asInt);
        ToolbarPopupStyler.apply(toolbar);
    }
}
