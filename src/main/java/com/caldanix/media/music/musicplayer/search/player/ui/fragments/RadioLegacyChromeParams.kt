/*
 * Immutable holders: each class only stores its constructor values and has no behaviour of its
 * own. Views are nullable where the screen may not have them, while state holders such as
 * RadioPagerHostState and RadioMetadataListenerState are required. A plain value, such as
 * RadioThemeStudioControllerBindParams.isAdded, is fixed when the holder is built. A lambda, such
 * as isAdded: () -> Boolean or tabsForTitle, is read each time the receiver calls it, so only the
 * lambdas give current state to a holder kept past one step.
 * RadioActivityResultBindParams.reloadTabsFragment takes a ReactiveSubscriptionBindParams, so one
 * hand-over passes on the holder for the next.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataListenerState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerHostState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerTabState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioFragmentController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Job

// The views, states and steps that the legacy chrome, search, theme and result members of
// RadioFragmentBaseLegacy hand to the controllers, one holder per hand-over, built fresh on each
// call.

/** What the title marquee's touch listener and the title pager need. */
class RadioChromeBindParams(
    val fragment: Fragment,
    val activity: Activity?,
    val rootFrame: View?,
    val toolbar: Toolbar?,
    val tabLayout: TabLayout?,
    val pager: ViewPager2?,
    val toolbarTitleText: TextView?,
    val toolbarSubtitleText: TextView?,
    val toolbarScrollRunnable: Runnable,
    val toolbarScrollHandler: Handler,
    val onTitlePagerSelected: (Int) -> Unit,
    val onUpdateTitleAlpha: (Float) -> Unit,
    val onUpdateToolbarTexts: () -> Unit,
    val onRefreshFixedChromeLayout: () -> Unit,
    val onApplyExpandedFixedTrackTextLayout: (Float) -> Unit,
    val onUpdateFixedMiniPlayerCollapseForScroll: (Int) -> Unit,
    val onIsChangingConfig: (Boolean) -> Unit,
)

/** The fixed chrome's views for a relayout. */
class RadioChromeRefreshParams(
    val activity: Activity?,
    val appBarLayout: AppBarLayout,
    val toolbar: Toolbar?,
    val viewPager: ViewPager2?,
    val tabLayout: TabLayout?,
    val tabsHost: FrameLayout?,
    val scrollBehavior: CoordinatorLayout.Behavior<*>?,
    val toolbarForegroundView: View?,
    val currentGalleryImageView: ImageView?,
    val stationAvatarStack: View?,
    val searchViewContainer: FrameLayout?,
    val miniPlayerView: View?,
    val fixedMiniPlayerHost: View?,
    val fixedMiniPlayerContent: View?,
    val miniPlayButton: View?,
    val miniNextButton: View?,
    val miniPrevButton: View?,
    val toolbarTitleText: TextView?,
    val toolbarSubtitleText: TextView?,
    val toolbarButtonMetadata: ImageButton?,
    val toolbarButtonRequest: ImageButton?,
    val toolbarButtonSleepTimer: ImageButton?,
    val metadataListenerState: RadioMetadataListenerState,
    val searchMenuItem: MenuItem?,
    val onUpdateFixedMiniPlayerVisibility: () -> Unit,
    val onClearSearchFields: () -> Unit,
    val onRemoveEdgeToEdgeOverlayAndSpacer: () -> Unit,
    val onSetLibraryPagerBottomInset: (Int) -> Unit,
)

/** The chrome's views on resume. */
class RadioChromeResumeParams(
    val activity: Activity?,
    val appBarLayout: AppBarLayout,
    val toolbar: Toolbar?,
    val viewPager: ViewPager2?,
    val tabLayout: TabLayout?,
    val tabsHost: FrameLayout?,
    val searchView: ClearableAutoCompleteTextView,
    val metadataListenerState: RadioMetadataListenerState,
    val searchMenuItem: MenuItem?,
    val toolbarTitleText: TextView?,
    val toolbarSubtitleText: TextView?,
    val onApplyChromeTopInset: () -> Unit,
)

/**
 * Groups what a lifecycle step is handed: the visualizer view, which may be null, and the pager
 * host state and pager chrome controller, which are required. Like the other holders, it only
 * stores them.
 */
class RadioLifecycleHooksBundle(
    val visualizer: View?,
    val pagerHostState: RadioPagerHostState,
    val radioPagerChromeController: RadioPagerChromeFragmentController,
)

/** The views and controllers the theme is painted onto. */
class RadioLegacyThemeSurfaceBindParams(
    val fragment: Fragment,
    val activity: Activity?,
    val appBarLayout: AppBarLayout,
    val viewPager: ViewPager2?,
    val pagerHostState: RadioPagerHostState,
    val tabLayoutRadio: TabLayout?,
    val tabsHost: FrameLayout?,
    val radioPagerChromeController: RadioPagerChromeFragmentController,
    val engagementPromoController: RadioEngagementPromoFragmentController,
    val miniPlayerLayout: ViewGroup?,
    val miniPlayButton: View?,
    val miniNextButton: View?,
    val miniPrevButton: View?,
    val lyricsButton: View?,
    val libraryBottomInsetSpacer: View?,
)

/** The steps the theme studio runs on the radio screen when a track is chosen from it. */
class RadioThemeStudioControllerBindParams(
    val fragment: Fragment,
    val activity: Activity?,
    val isAdded: Boolean,
    val view: View,
    val radioFragment: RadioFragmentBaseLegacy,
    val rebuildRadioPagerAdapter: () -> Unit,
    val pagerHostState: RadioPagerHostState,
    val applyTheme: (View) -> Unit,
    val applyHostAccent: () -> Unit,
    val applyAppBarPrimaryBackground: () -> Unit,
    val applyStatusBarAndChrome: (String) -> Unit,
    val applyThemeToTabs: () -> Unit,
    val snapPagerStripAndHostChromeForTabCountChange: (Int) -> Unit,
    val markFixedThemeBarAppliedForCurrentTheme: () -> Unit,
    val isFixedVisualStateMismatch: () -> Boolean,
    val updateFixedMiniPlayerVisibility: () -> Unit,
    val shouldUseCollapsedFixedChrome: (Int) -> Boolean,
    val applyFixedThemeFromTheme: () -> Unit,
    val setIsAppInForeground: (Boolean) -> Unit,
)

/** What rebuilding the radio pager and its shortcuts reads and writes back. */
class ReactiveSubscriptionBindParams(
    val fragment: Fragment,
    val radioActivityResult: RadioActivityResultHandler?,
    val radioThemeStudioController: RadioThemeStudioFragmentController,
    val activity: Activity?,
    val disposeViewLifecycleObservable: (Job?) -> Unit,
    val findTabLayout: () -> TabLayout?,
    val tabsHost: FrameLayout?,
    val tabLayoutRadio: TabLayout?,
    val setTabLayoutRadio: (TabLayout?) -> Unit,
    val pagerHostState: RadioPagerHostState,
    val pagerTabState: RadioPagerTabState,
    val pagerCallback: ViewPager2.OnPageChangeCallback,
    val tabsForTitle: () -> List<TabStation>,
    val setTabsForTitle: (List<TabStation>) -> Unit,
    val isActivityResumed: () -> Boolean,
    val isAdded: () -> Boolean,
    val getParentFragmentManager: () -> FragmentManager,
    val reloadTabsWithThemeChange: (() -> Unit) -> Unit,
    val applyThemeToTabsWithMiniPlayerHost: () -> Unit,
    val updateFixedMiniPlayerVisibility: () -> Unit,
    val rebuildPagerAdapterFromDb: () -> Unit,
    val snapPagerStripAndHostChromeForTabCountChange: (Int) -> Unit,
    val dp: (Float) -> Float,
    val viewPagerId: Int,
)

/**
 * What the toolbar controller's delegate works with: the search item and field, the four toolbar
 * buttons, and the promo, metadata and pager states. Unlike most views in these holders, the
 * buttons are non-null. The dialog openers and the status-bar step run back in the fragment.
 * isSearchActive is asked on each call, so it gives the search state at that moment, not when the
 * holder was built.
 */
class RadioToolbarControllerDelegateBindParams(
    val context: Context?,
    val searchMenuItem: MenuItem?,
    val searchView: ClearableAutoCompleteTextView,
    val toolbar: Toolbar?,
    val toolbarButtonTheme: ImageButton,
    val toolbarButtonRequest: ImageButton,
    val toolbarButtonSleepTimer: ImageButton,
    val toolbarButtonMetadata: ImageButton,
    val engagementPromoState: RadioEngagementPromoState,
    val metadataListenerState: RadioMetadataListenerState,
    val pagerHostState: RadioPagerHostState,
    val onShowMetadataDialog: () -> Unit,
    val onShowRequestSongDialog: () -> Unit,
    val onApplyStatusBarForCurrentState: (String) -> Unit,
    val isSearchActive: () -> Boolean,
)

/**
 * The inputs for handling an activity result. The activity, the attached state, the fragment
 * manager, the tab list and the search menu item are all lambdas, read when the result is handled
 * rather than when the holder is made. setTabsForTitle writes the new tab list back.
 * reloadTabsFragment is handed a complete ReactiveSubscriptionBindParams to rebuild the tabs with.
 */
class RadioActivityResultBindParams(
    val context: Context?,
    val activityProvider: () -> Activity?,
    val isAdded: () -> Boolean,
    val getParentFragmentManager: () -> FragmentManager,
    val tabsForTitle: () -> List<TabStation>,
    val setTabsForTitle: (List<TabStation>) -> Unit,
    val pagerHostState: RadioPagerHostState,
    val mSearchViewItem: () -> MenuItem?,
    val reloadTabsFragment: (ReactiveSubscriptionBindParams) -> Unit,
    val refreshMetadata: () -> Unit,
    val radioThemeStudioControllerMobilePortrait: () -> Boolean,
    val snapTabStripForTwoLineTheme: (Boolean) -> Unit,
)

/** Handles the results of the activities the radio screen starts. */
interface RadioActivityResultHandler {
    // A property, so an implementation may keep it as a field or work it out on each read.
    val radioActivityResultShouldReselect: Boolean

    // Takes the standard activity-result triple: the request code the activity was started with,
    // the result code it finished with, and data, which is null when the activity sent back no
    // result intent.
    fun onRadioActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}

/**
 * The pieces that stream metadata is shown with. activityProvider is asked on each use and may
 * return null. The metadata view, toolbar foreground view and title and subtitle texts may each be
 * null, so a receiver has to allow for any of them missing.
 */
class RadioMetadataCallbackBindParams(
    val activityProvider: () -> Activity?,
    val metadataListenerState: RadioMetadataListenerState,
    val handler: Handler,
    val metadataView: View?,
    val toolbarForegroundView: View?,
    val toolbarTitleText: TextView?,
    val toolbarSubtitleText: TextView?,
)

/** Receives the stream metadata on the radio screen. */
interface RadioMetadataCallback

/** The local playback connection's state in words: whether a handle is held, whether it is connected. */
class RadioLocalMusicServiceStatusLabels(val binding: String, val connection: String)

/** The sleep timer's updates to the radio screen's strip. */
object RadioSleepTimerBus {
    /**
     * Carries no fields: receiving one is the whole signal. onRadioSleepTimerStripState reads
     * nothing from a State and applies the sleep countdown again for any State it gets.
     */
    class State
}

/**
 * Holds only this constant; at index 0, the all-sections page comes first in the pager's order.
 */
object RadioLibraryPagerAdapter {
    /** The page that lists all radio sections. */
    const val RADIO_PAGE_ALL = 0
}
