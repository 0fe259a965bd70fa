/*
 * Connects a theme studio host fragment to the static coordinators. Each public method reads the
 * shared RadioThemeStudioState, the host fragment, the fragment tag, the promo state and the
 * callbacks from the injected contexts, then passes them to RadioThemeStudioFragmentCoordinator or
 * RadioThemeStudioHostPresenter. Callbacks that lead back into this controller are passed as
 * RadioBackPressThemeStudioAction objects, each carrying an integer selector. setupHost does
 * nothing until the overlay, header and container views are bound in the state; open, close,
 * collapse, preview and layout calls then all act on that same state object.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.RadioBackPressThemeStudioAction;

public final class RadioThemeStudioFragmentController {
    private final RadioThemeStudioHostStateContext hostState;
    private final RadioThemeStudioHostActions actions;
    private final RadioThemeStudioTintActions tint;

    public RadioThemeStudioFragmentController(@NotNull RadioThemeStudioHostStateContext hostState, @NotNull RadioThemeStudioHostActions actions, @NotNull RadioThemeStudioTintActions tint) {
        Intrinsics.checkNotNullParameter(hostState, "hostState");
        Intrinsics.checkNotNullParameter(actions, "actions");
        Intrinsics.checkNotNullParameter(tint, "tint");
        this.hostState = hostState;
        this.actions = actions;
        this.tint = tint;
    }

    public RadioThemeStudioFragmentController(@NotNull RadioThemeStudioFragmentControllerContext context) {
        // Unpacks the bundled context into the three collaborators, so both constructors give the
        // same wiring.
        this(context.getState(), context.getActions(), context.getTint());
    }

    public boolean isOpen() {
        // Whether the studio is open is read from the overlay view held in the shared state; this
        // class keeps no flag of its own.
        return RadioThemeStudioFragmentCoordinator.isOpen(this.hostState.getState());
    }

    public void openFromOwningHost() {
        // If an enclosing HomeRootFragment exists, it opens the studio; the action runs only when
        // no such ancestor is found.
        RadioThemeStudioFragmentCoordinator.openFromOwningHost(this.hostState.getHost(), 
            new RadioBackPressThemeStudioAction(this, 6));
    }

    public void setupHost() {
        // Binds only when the overlay, header and fragment container are all present in the state;
        // otherwise the coordinator returns without binding anything.
        RadioThemeStudioFragmentCoordinator.setupHost(this.hostState.getState(), 
            new RadioBackPressThemeStudioAction(this, 9), 
            new RadioBackPressThemeStudioAction(this, 10));
    }

    public void open() {
        // The title comes from the R.string.skin resource. The three actions run in order only
        // after the embedded fragment is added and the overlay opens; none of them runs if the
        // host is not added or a view is missing.
        RadioThemeStudioFragmentCoordinator.open(this.hostState.getHost(), 
            this.hostState.getHost().getChildFragmentManager(), 
            this.hostState.getState(), 
            this.hostState.getHost().getString(R.string.skin), 
            this.hostState.getFragmentTag(), 
            new RadioBackPressThemeStudioAction(this, 3), 
            new RadioBackPressThemeStudioAction(this, 4), 
            new RadioBackPressThemeStudioAction(this, 5));
    }

    public void close() {
        // The action runs only when an overlay exists; if the tagged fragment is missing, the
        // overlay is still closed.
        RadioThemeStudioFragmentCoordinator.close(this.hostState.getHost().getChildFragmentManager(), 
            this.hostState.getState(), 
            this.hostState.getFragmentTag(), 
            new RadioBackPressThemeStudioAction(this, 8));
    }

    // Static entry points invoked by the shared action class
    public static void runClosePreview(RadioThemeStudioFragmentController controller) {
        controller.closePreview();
    }

    public static void runOpenPreview(RadioThemeStudioFragmentController controller) {
        controller.openPreview();
    }

    public static void runClose(RadioThemeStudioFragmentController controller) {
        controller.closeFromHost();
    }

    public static void runUpdateVisualizerAnchor(RadioThemeStudioFragmentController controller) {
        // Runs the host runnable directly; setPreviewMode and hideAdSurfacesForPreview pass this
        // same runnable to the coordinator.
        controller.actions.getUpdateVisualizerAnchor().run();
    }

    public static void runScheduleBottomInsetRefresh(RadioThemeStudioFragmentController controller) {
        controller.actions.getScheduleBottomInsetRefresh().run();
    }

    private final void closePreview() {
        setPreviewMode(false);
    }

    private final void openPreview() {
        setPreviewMode(true);
    }

    private final void closeFromHost() {
        close();
    }

    public void toggleCollapsed() {
        // Has no effect while the studio is closed; the coordinator checks isOpen before it
        // toggles.
        RadioThemeStudioFragmentCoordinator.toggleCollapsed(this.hostState.getState(), 
            new RadioBackPressThemeStudioAction(this, 5));
    }

    public void updateLayout() {
        RadioThemeStudioFragmentCoordinator.updateLayout(this.hostState.getHost(), this.hostState.getState());
    }

    public void setPreviewMode(boolean enabled) {
        // Entering preview runs only the action. Leaving preview brings the promo container back
        // if a decision exists, then refreshes the visualizer anchor and the bottom inset.
        RadioThemeStudioFragmentCoordinator.setPreviewMode(enabled, 
            this.hostState.getState(), 
            this.hostState.getEngagementPromoState(), 
            new RadioBackPressThemeStudioAction(this, 7), 
            this.actions.getUpdateVisualizerAnchor(), 
            this.actions.getScheduleBottomInsetRefresh());
    }

    public void hideAdSurfacesForPreview() {
        // Hides the promo container whether or not a decision exists, then runs the same two
        // refreshes as leaving preview.
        RadioThemeStudioFragmentCoordinator.hideAdSurfaces(this.hostState.getEngagementPromoState(), 
            this.actions.getUpdateVisualizerAnchor(), 
            this.actions.getScheduleBottomInsetRefresh());
    }

    public void applySurface() {
        RadioThemeStudioFragmentCoordinator.applySurface(this.hostState.getHost(), this.hostState.getState());
    }

    public void applyPreviewBackdrop(boolean usePrimaryBackdrop, @Nullable String artPath, int tintAlphaPercent) {
        RadioThemeStudioHostPresenter.applyPreviewBackdrop(this.hostState.getHost(), 
            this.hostState.getState().getContentHost(), 
            usePrimaryBackdrop, artPath, tintAlphaPercent);
    }

    public void clearPreviewBackdrop() {
        RadioThemeStudioHostPresenter.clearPreviewBackdrop(this.hostState.getState().getContentHost());
    }

    public void applyPreviewTransform(float scale, float translationX, float translationY) {
        RadioThemeStudioHostPresenter.applyPreviewTransform(this.hostState.getState().getContentHost(), 
            scale, translationX, translationY);
    }

    public void clearPreviewTransform() {
        RadioThemeStudioHostPresenter.clearPreviewTransform(this.hostState.getState().getContentHost());
    }

    public void onEmbeddedSkinEditorContentChanged(boolean hasContent) {
        // The flag is stored before updateLayout so that the layout reads the new value; while the
        // studio is closed the value is only stored.
        this.hostState.getState().setAccentControlsVisible(hasContent);
        if (isOpen()) {
            updateLayout();
        }
    }

    public void refreshHostUi() {
        // Does nothing if the host is not added. Otherwise it binds the toolbar, requests a
        // background apply, invalidates the options menu and posts the tint update, in that order.
        RadioThemeStudioFragmentCoordinator.refreshHostUi(this.hostState.getHost(), 
            this.hostState.getToolbarActionState(), 
            this.actions.getBindToolbarAsActionBar(), 
            this.actions.getRequestThemeBackgroundApply(), 
            this.tint.getMenuColorSupplier(), 
            this.tint.getToolbarTintEnforcer(), 
            this.tint.getActionTintApplier());
    }

    /** A phone held upright: portrait on a screen narrower than 600 dp. */
    public boolean mobilePortrait() {
        android.content.res.Configuration configuration = hostState.getHost().getResources().getConfiguration();
        // For example, portrait with smallestScreenWidthDp 411 gives true, while 600 gives false
        // because the check is strictly less than.
        return configuration.orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT
                && configuration.smallestScreenWidthDp < 600;
    }
}
