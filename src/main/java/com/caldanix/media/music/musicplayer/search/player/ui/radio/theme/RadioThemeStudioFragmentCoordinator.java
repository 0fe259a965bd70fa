/*
 * Static steps that order the theme studio's open, close, collapse, preview and host refresh
 * around a RadioThemeStudioState and its views. The guarded methods check a precondition first
 * (views bound, studio open, host fragment added) and return without running any callback when it
 * fails. On success they change the state first and then run the callbacks in a fixed order, so
 * the visualizer anchor and bottom inset are refreshed after ad surfaces change. View and fragment
 * work is passed to RadioThemeStudioHostCoordinator; all methods are static despite the INSTANCE
 * field.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.HomeRootFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarActionState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarDeferredTintCoordinator;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class RadioThemeStudioFragmentCoordinator {
    @NotNull
    public static final RadioThemeStudioFragmentCoordinator INSTANCE = new RadioThemeStudioFragmentCoordinator();

    private RadioThemeStudioFragmentCoordinator() {
    }

    public static final boolean isOpen(@NotNull RadioThemeStudioState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // "Open" is whatever the presenter decides about the overlay view, which may be null.
        return RadioThemeStudioHostCoordinator.isOpen(state.getOverlay());
    }

    public static final void openFromOwningHost(@NotNull Fragment host, @NotNull Runnable onFallback) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(onFallback, "onFallback");
        // Searches the parent chain of the host, not the host itself, for the nearest
        // HomeRootFragment.
        HomeRootFragment homeRootAncestor = RadioThemeStudioHostCoordinator.findHomeRootAncestor(host);
        if (homeRootAncestor != null) {
            homeRootAncestor.openThemeStudio();
        } else {
            onFallback.run();
        }
    }

    public static final void setupHost(@NotNull RadioThemeStudioState state, @NotNull Runnable onClose, @NotNull Runnable onToggleCollapsed) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Intrinsics.checkNotNullParameter(onToggleCollapsed, "onToggleCollapsed");
        // All three views are required to bind; the collapse action may be null and is passed on
        // as it is.
        if (state.getOverlay() == null || state.getHeader() == null || state.getFragmentContainer() == null) {
            return;
        }
        View overlay = state.getOverlay();
        // The close button is looked up by id inside the overlay and may be null if the layout
        // lacks it.
        View closeButton = overlay != null ? overlay.findViewById(R.id.themeStudioCloseAction) : null;
        RadioThemeStudioHostCoordinator.bindHostActions(
            state.getOverlay(), 
            state.getHeader(), 
            state.getCollapseAction(), 
            closeButton, 
            onClose, 
            onToggleCollapsed
        );
    }

    public static final void open(@NotNull Fragment host, @NotNull FragmentManager childFragmentManager, @NotNull RadioThemeStudioState state, @NotNull String title, @NotNull String tag, @NotNull Runnable onHideAdSurfaces, @NotNull Runnable onUpdateVisualizerAnchor, @NotNull Runnable onScheduleBottomInset) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(childFragmentManager, "childFragmentManager");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(onHideAdSurfaces, "onHideAdSurfaces");
        Intrinsics.checkNotNullParameter(onUpdateVisualizerAnchor, "onUpdateVisualizerAnchor");
        Intrinsics.checkNotNullParameter(onScheduleBottomInset, "onScheduleBottomInset");
        // False means the host is not added, a view is missing, or the presenter did not open the
        // overlay; ad surfaces and the collapsed state then stay unchanged.
        if (!RadioThemeStudioHostCoordinator.open(host, childFragmentManager, state.getFragmentContainerId(), title, tag, state.getOverlay(), state.getFragmentContainer())) {
            return;
        }
        onHideAdSurfaces.run();
        // expand runs before the anchor and inset callbacks, so those see the expanded state.
        state.expand();
        onUpdateVisualizerAnchor.run();
        onScheduleBottomInset.run();
    }

    public static final void close(@NotNull FragmentManager childFragmentManager, @NotNull RadioThemeStudioState state, @NotNull String tag, @NotNull Runnable onRestoreAdSurfaces) {
        Intrinsics.checkNotNullParameter(childFragmentManager, "childFragmentManager");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(onRestoreAdSurfaces, "onRestoreAdSurfaces");
        if (!RadioThemeStudioHostCoordinator.close(childFragmentManager, tag, state.getOverlay(), state.getContentHost())) {
            return;
        }
        // expand is also called on close, and only after the overlay has actually closed; the ad
        // surfaces are restored last.
        state.expand();
        onRestoreAdSurfaces.run();
    }

    public static final void toggleCollapsed(@NotNull RadioThemeStudioState state, @NotNull Runnable onLayoutChanged) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onLayoutChanged, "onLayoutChanged");
        // Toggling is ignored while closed, so the collapsed state cannot change behind a hidden
        // overlay.
        if (!isOpen(state)) {
            return;
        }
        state.toggleCollapsed();
        onLayoutChanged.run();
    }

    public static final void setPreviewMode(boolean isPreviewMode, @NotNull RadioThemeStudioState state, @NotNull RadioEngagementPromoState engagementPromoState, @NotNull Runnable onHideAdSurfaces, @NotNull Runnable onUpdateVisualizerAnchor, @NotNull Runnable onScheduleBottomInset) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(engagementPromoState, "engagementPromoState");
        Intrinsics.checkNotNullParameter(onHideAdSurfaces, "onHideAdSurfaces");
        Intrinsics.checkNotNullParameter(onUpdateVisualizerAnchor, "onUpdateVisualizerAnchor");
        Intrinsics.checkNotNullParameter(onScheduleBottomInset, "onScheduleBottomInset");
        // The state is updated first in both directions, before any callback reads it.
        state.setPreviewMode(isPreviewMode);
        if (isPreviewMode) {
            onHideAdSurfaces.run();
            // On entering preview, only the hide callback runs here; the anchor and inset
            // refreshes below are not reached.
            return;
        }
        View promoContainer = engagementPromoState.getContainer();
        // The promo container reappears only when the engagement state holds a decision and the
        // container exists; otherwise its visibility is left as it was.
        if (engagementPromoState.hasDecision() && promoContainer != null) {
            promoContainer.setVisibility(View.VISIBLE);
        }
        onUpdateVisualizerAnchor.run();
        onScheduleBottomInset.run();
    }

    public static final void hideAdSurfaces(@NotNull RadioEngagementPromoState engagementPromoState, @NotNull Runnable onUpdateVisualizerAnchor, @NotNull Runnable onScheduleBottomInset) {
        Intrinsics.checkNotNullParameter(engagementPromoState, "engagementPromoState");
        Intrinsics.checkNotNullParameter(onUpdateVisualizerAnchor, "onUpdateVisualizerAnchor");
        Intrinsics.checkNotNullParameter(onScheduleBottomInset, "onScheduleBottomInset");
        View promoContainer = engagementPromoState.getContainer();
        // Hides the container without checking for a decision, unlike the restore path in
        // setPreviewMode.
        if (promoContainer != null) {
            promoContainer.setVisibility(View.GONE);
        }
        onUpdateVisualizerAnchor.run();
        onScheduleBottomInset.run();
    }

    public static final void updateLayout(@NotNull Fragment fragment, @NotNull RadioThemeStudioState state) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(state, "state");
        RadioThemeStudioHostCoordinator.updateLayout(
            fragment, 
            state.getCollapsed(), 
            state.getOverlay(), 
            state.getFragmentContainer(), 
            state.getCollapseAction(), 
            state.getContentHost(), 
            state.getAccentControlsVisible()
        );
    }

    public static final void applySurface(@NotNull Fragment fragment, @NotNull RadioThemeStudioState state) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(state, "state");
        RadioThemeStudioHostCoordinator.applySurface(fragment, state.getOverlay(), state.getCollapseAction());
    }

    public static final void refreshHostUi(@NotNull Fragment fragment, @NotNull RadioToolbarActionState toolbarActionState, @NotNull Runnable onBindToolbar, @NotNull Runnable onRequestBackgroundApply, @NotNull IntSupplier menuColorSupplier, @NotNull IntConsumer onToolbarTintEnforcer, @NotNull IntConsumer onActionTintApplier) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(toolbarActionState, "toolbarActionState");
        Intrinsics.checkNotNullParameter(onBindToolbar, "onBindToolbar");
        Intrinsics.checkNotNullParameter(onRequestBackgroundApply, "onRequestBackgroundApply");
        Intrinsics.checkNotNullParameter(menuColorSupplier, "menuColorSupplier");
        Intrinsics.checkNotNullParameter(onToolbarTintEnforcer, "onToolbarTintEnforcer");
        Intrinsics.checkNotNullParameter(onActionTintApplier, "onActionTintApplier");
        // A fragment that is not added has no activity, and requireActivity would throw, so
        // nothing runs.
        if (!fragment.isAdded()) {
            return;
        }
        // Toolbar binding and the background request run before invalidateOptionsMenu; the tint is
        // posted last through RadioToolbarDeferredTintCoordinator rather than applied right away.
        onBindToolbar.run();
        onRequestBackgroundApply.run();
        fragment.requireActivity().invalidateOptionsMenu();
        RadioToolbarDeferredTintCoordinator.postApplyThemeRefreshTint(
            fragment, 
            toolbarActionState.getToolbar(), 
            menuColorSupplier, 
            onToolbarTintEnforcer, 
            onActionTintApplier
        );
    }
}
