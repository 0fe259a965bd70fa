/*
 * Assembles the radio screen's host-level controllers out of controllers the caller already owns.
 * Each static method takes finished collaborators, sometimes bundles related ones into holder
 * objects, and passes them positionally to a composite's constructor, so a change to any of those
 * constructors must be matched here argument for argument. No state is kept between calls: each
 * call builds new wrapper objects, while the controllers passed in are handed on by reference, so
 * one instance, such as the mini player host controller, can end up shared by several composites.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.host;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentCreateController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentHostCallbackController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentHostLifecycleControllers;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentHostViewControllers;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentLifecycleController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentViewController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioBackPressFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioNavigationFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioChildTabsFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackHostCallbackController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackUiCallbackFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioHostFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioOverflowMenuPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarHostMenuController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerFragmentController;

import androidx.fragment.app.Fragment;

/**
 * Every method is static and reads no fields, so each result depends only on the arguments of that
 * call.
 */
public final class RadioFragmentHostControllerFactory {
    /**
     * Sole instance; the private constructor below keeps it single.
     */
    @NonNull
    public static final RadioFragmentHostControllerFactory INSTANCE = new RadioFragmentHostControllerFactory();

    /**
     * Private so that no instance besides INSTANCE can be created outside this class.
     */
    private RadioFragmentHostControllerFactory() {
    }

    /**
     * Splits the inputs in two: the six controllers go into a RadioFragmentExternalHostControllers
     * holder and the overflow menu handler alone into RadioFragmentExternalHostActions. The
     * RadioChildTabsFragmentController arrives under the name navigationController while the
     * RadioNavigationFragmentController arrives as fragmentNavigationController, so wire callers
     * by type rather than by parameter name.
     */
    @NonNull
    public static final RadioFragmentExternalHostController createExternalHostController(
            @NonNull RadioChildTabsFragmentController navigationController,
            @NonNull RadioMiniPlayerHostController miniPlayerHostController,
            @NonNull RadioNavigationFragmentController fragmentNavigationController,
            @NonNull RadioToolbarFragmentController toolbarController,
            @NonNull RadioEngagementPromoFragmentController engagementController,
            @NonNull RadioPagerChromeFragmentController pagerChromeController,
            @NonNull RadioOverflowMenuPresenter.MenuItemHandler overflowMenuHandler) {
        // The holder receives the controllers in the same order as the parameters above; because
        // all six types differ, reordering them here fails to compile instead of silently
        // miswiring.
        return new RadioFragmentExternalHostController(
                new RadioFragmentExternalHostControllers(
                        navigationController,
                        miniPlayerHostController,
                        fragmentNavigationController,
                        toolbarController,
                        engagementController,
                        pagerChromeController),
                new RadioFragmentExternalHostActions(overflowMenuHandler));
    }

    /**
     * Groups the per-view controllers (view, mini player host, visualizer) and the lifecycle
     * controllers (lifecycle, back press) into two holders, while the fragment and the create
     * controller go to the composite directly.
     */
    @NonNull
    public static final RadioFragmentHostCallbackController createFragmentHostCallbackController(
            @NonNull Fragment fragment,
            @NonNull RadioFragmentCreateController createController,
            @NonNull RadioFragmentViewController viewController,
            @NonNull RadioMiniPlayerHostController miniPlayerHostController,
            @NonNull RadioVisualizerFragmentController visualizerController,
            @NonNull RadioFragmentLifecycleController lifecycleController,
            @NonNull RadioBackPressFragmentController backPressController) {
        // The fragment is passed through unchanged as the first argument; both holders are built
        // fresh on each call.
        return new RadioFragmentHostCallbackController(
                fragment,
                createController,
                new RadioFragmentHostViewControllers(
                        viewController,
                        miniPlayerHostController,
                        visualizerController),
                new RadioFragmentHostLifecycleControllers(
                        lifecycleController,
                        backPressController));
    }

    /**
     * Unlike the other methods, no holder is built: all five playback-related controllers go
     * straight to the constructor in the order received.
     */
    @NonNull
    public static final RadioPlaybackHostCallbackController createPlaybackHostCallbackController(
            @NonNull RadioPlaybackServiceFragmentController serviceController,
            @NonNull RadioPlaybackUiCallbackFragmentController callbackController,
            @NonNull RadioQueueNavigationFragmentController queueController,
            @NonNull RadioMiniPlayerHostController miniPlayerHostController,
            @NonNull RadioTransportFragmentController transportController) {
        return new RadioPlaybackHostCallbackController(
                serviceController,
                callbackController,
                queueController,
                miniPlayerHostController,
                transportController);
    }

    /**
     * Pairs the theme studio controller with the theme background controller in one host
     * controller.
     */
    @NonNull
    public static final RadioThemeStudioHostFragmentController createThemeStudioHostController(
            @NonNull RadioThemeStudioFragmentController themeStudioController,
            @NonNull RadioThemeBackgroundFragmentController themeBackgroundController) {
        return new RadioThemeStudioHostFragmentController(
                themeStudioController,
                themeBackgroundController);
    }

    /**
     * The RadioThemeStudioFragmentController taken here is also an input to
     * createThemeStudioHostController, and the toolbar and navigation controllers are inputs to
     * createExternalHostController, so a caller can pass one instance of each to several of these
     * methods.
     */
    @NonNull
    public static final RadioToolbarHostMenuController createToolbarHostMenuController(
            @NonNull RadioToolbarFragmentController toolbarController,
            @NonNull RadioNavigationFragmentController navigationController,
            @NonNull RadioThemeStudioFragmentController themeStudioController) {
        return new RadioToolbarHostMenuController(
                toolbarController,
                navigationController,
                themeStudioController);
    }
}
