package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.os.Handler
import android.view.MenuItem
import android.view.View
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentViewController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentViewControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioViewActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioViewChromeStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioViewConfigContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioViewContentStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioViewIdentityContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioViewMiniPlayerActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioViewMiniPlayerChromeActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioViewMiniPlayerTransportActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioViewPagerActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioViewPagerContentActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioViewPagerNavigationActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioViewPagerSetupActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioViewPagerStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioViewPlaybackActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioViewSetupActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioViewStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioViewToolbarActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioViewToolbarChromeActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioViewToolbarMenuActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioNavigationFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioChildTabsFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLibraryTabRebindScheduler
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLibraryTabState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLogicalTabFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerContentPaddingState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerHostState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerTabState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceBindingState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniPodcastFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioAppBarState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioFixedShortcutState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeSurfaceState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarActionState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerState
import unnamed.RadioArtworkUiCallbackFactory
import unnamed.RadioFragmentTask
import unnamed.IndexedCallback
import unnamed.RadioTabSupplier
import unnamed.ControllerRunnable
import unnamed.ToolbarActionFunction
import unnamed.IntUnaryFunction
import unnamed.RadioPagerCallbackAdapter
import unnamed.RadioPagerChromeNavigationAction
import unnamed.RadioVisualizerControllerAction
import unnamed.RadioMetadataControllerAction
import unnamed.RadioBackPressThemeStudioAction
import unnamed.RadioPagerChromeTask
import unnamed.RadioNavigationAction
import unnamed.RadioToolbarControllerAction
import unnamed.RadioEngagementPromoSlotAction
import unnamed.ClickRouter
import unnamed.RadioBackPressHostNavigationAction
import unnamed.ConsumerDispatcher
import unnamed.RadioFragmentPredicate

/**
 * The helpers below take the instance as an explicit base parameter instead of using this, so they
 * act on whichever RadioFragmentBaseLegacy is passed in. Each helper that goes through a nullable
 * controller does nothing when that controller is absent.
 */
abstract class RadioFragmentBaseLegacy : RadioFragmentCallbackBase() {

    private val radioToolbarController: RadioToolbarFragmentController
    /**
     * May be null. Uses in the helpers are null-checked, while the view controller wiring receives
     * it as is.
     */
    private val radioPagerChromeController: RadioPagerChromeFragmentController?
    private val pagerCallback: RadioPagerCallbackAdapter
    private val radioMiniPlayerHostController: RadioMiniPlayerHostController?
    private val radioChildTabsController: RadioChildTabsFragmentController
    private val radioLogicalTabController: RadioLogicalTabFragmentController
    private val radioPlaybackServiceController: RadioPlaybackServiceFragmentController
    /**
     * Created together with the fragment, so the binding state already exists when
     * preparePlaybackService hands it the playback service controller.
     */
    private val radioPlaybackServiceBinding: RadioPlaybackServiceBindingState = RadioPlaybackServiceBindingState()
    private val sharedMiniPodcastController: RadioSharedMiniPodcastFragmentController?
    private val pagerHostState: RadioPagerHostState
    private val radioLibraryTabState: RadioLibraryTabState
    private val pagerTabState: RadioPagerTabState
    private val pagerPaddingState: RadioPagerContentPaddingState
    private val miniPlayerViewState: RadioMiniPlayerViewState = RadioMiniPlayerViewState()
    private val engagementPromoState: RadioEngagementPromoState = RadioEngagementPromoState()
    private val radioMetadataController: RadioMetadataFragmentController
    private val metadataState: RadioMetadataState
    private val engagementPromoController: RadioEngagementPromoFragmentController
    private val radioVisualizerController: RadioVisualizerFragmentController?
    private val radioThemeBackgroundController: RadioThemeBackgroundFragmentController?
    private val themeStudioController: RadioThemeStudioFragmentController
    private val themeStudioState: RadioThemeStudioState = RadioThemeStudioState()
    private val themeSurfaceState: RadioThemeSurfaceState = RadioThemeSurfaceState()
    private val radioVisualizerState: RadioVisualizerState
    private val radioAppBarState: RadioAppBarState
    private val toolbarActionState: RadioToolbarActionState = RadioToolbarActionState()
    private val fixedShortcutState: RadioFixedShortcutState = RadioFixedShortcutState()
    private val radioNavigationController: RadioNavigationFragmentController
    private val radioTransportController: RadioTransportFragmentController
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * the fragment must be created on a thread that has one. The library-tab rebind scheduler is
     * given this handler.
     */
    private val handler: Handler = Handler()
    private val fragmentInstanceId: String

    // Wires the fragment's state holders and controller callbacks into its view controller.
    private fun createRadioFragmentViewController(): RadioFragmentViewController {
        val fragment: RadioFragment = getRadioFragment()
        // The integer passed with each adapter is what tells otherwise identical adapters apart.
        // The four RadioToolbarControllerAction instances on the same controller carry 2, 3, 4 and
        // 5, and RadioFragmentTask on this fragment appears with 8 through 18. Moving an adapter
        // to another slot or changing its number changes which action that slot runs. Nullable
        // controllers such as radioPagerChromeController and radioVisualizerController are handed
        // to adapters as they are, with no null check here.
        return RadioFragmentViewController(RadioFragmentViewControllerContext(fragment, RadioViewStateContext(RadioViewIdentityContext("RadioFragment", "RADIO_NAV_TRACE", "INSET_TRACE", fragmentInstanceId), RadioViewPagerStateContext(pagerHostState, radioLibraryTabState, pagerTabState, pagerPaddingState, pagerCallback), RadioViewChromeStateContext(radioAppBarState, toolbarActionState, fixedShortcutState, themeSurfaceState, themeStudioState), RadioViewContentStateContext(radioVisualizerState, miniPlayerViewState, engagementPromoState, metadataState), RadioViewConfigContext(false, RadioTabSupplier(radioLogicalTabController, 0), RadioLogicalTabCallback(radioLogicalTabController))), RadioViewActions(RadioViewToolbarActions(RadioViewToolbarMenuActions(ToolbarActionFunction(radioToolbarController), RadioNavigationAction(radioNavigationController, 1), RadioFragmentTask(this, 18), ConsumerDispatcher(1, this), RadioToolbarControllerAction(radioToolbarController, 2)), RadioViewToolbarChromeActions(RadioToolbarControllerAction(radioToolbarController, 3), RadioToolbarControllerAction(radioToolbarController, 4), RadioToolbarControllerAction(radioToolbarController, 5), ConsumerDispatcher(2, radioToolbarController))), RadioViewMiniPlayerActions(RadioViewMiniPlayerChromeActions(RadioPagerChromeCallback(radioPagerChromeController), RadioFragmentTask(this, 8), RadioMetadataControllerAction(radioMetadataController, 2), RadioPagerChromeTask(radioPagerChromeController, 4)), RadioViewMiniPlayerTransportActions(ClickRouter(13, radioTransportController), RadioFragmentTask(this, 9), RadioFragmentTask(this, 10), RadioFragmentTask(this, 11), RadioFragmentTask(this, 12))), RadioViewPagerActions(RadioViewPagerContentActions(ControllerRunnable(radioChildTabsController, 4), RadioPagerChromeTask(radioPagerChromeController, 5)), RadioViewPagerNavigationActions(RadioTabSupplier(radioLogicalTabController, 1), IntUnaryFunction(0, radioPagerChromeController), IntUnaryFunction(1, radioPagerChromeController), IndexedCallback(1, radioLogicalTabController), RadioPagerChromeNavigationAction(radioPagerChromeController, 0)), RadioViewPagerSetupActions(RadioPagerChromeTask(radioPagerChromeController, 6), RadioPagerChromeTask(radioPagerChromeController, 7), RadioPagerChromeTask(radioPagerChromeController, 8), ControllerRunnable(radioChildTabsController, 5))), RadioViewSetupActions(RadioBackPressThemeStudioAction(themeStudioController, 2), RadioVisualizerControllerAction(radioVisualizerController, 0), RadioEngagementPromoSlotAction(engagementPromoController, 9), RadioFragmentTask(this, 13), RadioFragmentTask(this, 14), RadioFragmentTask(this, 15)), RadioViewPlaybackActions(RadioFragmentTask(this, 16), RadioFragmentTask(this, 17)))))
    }

    private fun showUpgradePaywallFromTopAction(base: RadioFragmentBaseLegacy) {
        // "top_action" is the source tag this path hands to the paywall.
        base.radioToolbarController.showUpgradePaywall("top_action")
    }

    private fun showOverflowMenuFromToolbar(base: RadioFragmentBaseLegacy, anchorView: View) {
        base.radioToolbarController.showOverflowMenu(anchorView, false, RadioArtworkUiCallbackFactory(base, 15))
    }

    private fun onOverflowItemSelected(base: RadioFragmentBaseLegacy, item: MenuItem): Boolean {
        // Overflow items go through the same onOptionsItemSelected path as regular options-menu
        // items, and its result is returned unchanged.
        return base.onOptionsItemSelected(item)
    }

    private fun handleMiniPlayerClick(base: RadioFragmentBaseLegacy) {
        // The null check is enough for the call below because a private val with no custom getter
        // smart-casts to non-null. Turning it into a var or giving it a getter would break that,
        // here and in every other helper that checks a nullable controller.
        if (base.radioMiniPlayerHostController != null) {
            base.radioMiniPlayerHostController.handleClick()
        }
    }

    private fun handleSharedMiniPodcastPrevious(base: RadioFragmentBaseLegacy) {
        if (base.sharedMiniPodcastController != null) {
            base.sharedMiniPodcastController.handlePreviousClick()
        }
    }

    private fun handleSharedMiniPodcastNext(base: RadioFragmentBaseLegacy) {
        if (base.sharedMiniPodcastController != null) {
            base.sharedMiniPodcastController.handleNextClick()
        }
    }

    private fun handleSharedMiniPodcastSpeed(base: RadioFragmentBaseLegacy) {
        if (base.sharedMiniPodcastController != null) {
            base.sharedMiniPodcastController.handleSpeedClick()
        }
    }

    /**
     * Only the mini player is synced here. Without a host controller, the play/pause state is left
     * as it was.
     */
    private fun syncMiniPlayerPlayPauseOnResume(base: RadioFragmentBaseLegacy) {
        if (base.radioMiniPlayerHostController != null) {
            base.radioMiniPlayerHostController.syncPlayPauseFromServiceOnResume()
        }
    }

    private fun applyVisualizerMode(base: RadioFragmentBaseLegacy) {
        if (base.radioVisualizerController != null) {
            // This path always passes false to applyMode.
            base.radioVisualizerController.applyMode(false)
        }
    }

    private fun applyThemeBackground(base: RadioFragmentBaseLegacy) {
        if (base.radioThemeBackgroundController != null) {
            base.radioThemeBackgroundController.apply()
        }
    }

    private fun hideVisualizerForLifecycle(base: RadioFragmentBaseLegacy) {
        if (base.radioVisualizerController != null) {
            base.radioVisualizerController.hideForLifecycle()
        }
    }

    private fun preparePlaybackService(base: RadioFragmentBaseLegacy) {
        base.radioPlaybackServiceBinding.prepare(base.radioPlaybackServiceController)
    }

    private fun ensurePlaybackServiceReady(base: RadioFragmentBaseLegacy) {
        // Readiness is checked against whatever getActivity() returns at call time, which is null
        // when the fragment is not attached to an activity.
        base.radioPlaybackServiceBinding.ensureReady(base.getActivity())
    }

    private fun createRadioLibraryTabRebindScheduler(): RadioLibraryTabRebindScheduler {
        // The scheduler receives this fragment's handler. Its predicate and action are fragment
        // callbacks told apart by their integer, so changing 4 or 2 changes which callback runs.
        return RadioLibraryTabRebindScheduler(handler, 2, RadioFragmentPredicate(this, 4), RadioBackPressHostNavigationAction(this, 2))
    }

    private fun isLibraryTabRebindReady(base: RadioFragmentBaseLegacy): Boolean {
        // Rebinding needs both an attached fragment and an existing ViewPager. This returns false
        // while either is missing.
        return base.isAdded && base.pagerHostState.viewPager != null
    }

    /**
     * libraryTabIndex is passed straight to the chrome controller. When that controller is absent,
     * no rebind happens and the index is ignored.
     */
    private fun rebindPagerTabs(base: RadioFragmentBaseLegacy, libraryTabIndex: Int) {
        if (base.radioPagerChromeController != null) {
            base.radioPagerChromeController.rebindPagerTabs(libraryTabIndex)
        }
    }
}
