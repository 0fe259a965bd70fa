package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.host.RadioFragmentBootstrapControllerFactory
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentLifecycleController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentLifecycleControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioLifecycleCleanupActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioLifecycleHostActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioLifecycleHostCleanupActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioLifecycleIdentityContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioLifecycleInteractionStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioLifecycleMiniPlayerPlaybackActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioLifecycleNowPlayingPlaybackActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioLifecyclePagerActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioLifecyclePagerStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioLifecyclePlaybackActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioLifecycleServiceCleanupActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioLifecycleServicePlaybackActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioLifecycleServiceProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioLifecycleStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioLifecycleSubscriptionActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioLifecycleSurfaceStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioLifecycleToolbarActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioLifecycleUiActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioLifecycleUiCleanupActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioLifecycleVisualActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataListenerState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLibraryTabRebindScheduler
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerHostState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerTabState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceBindingState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRequestFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.sleep.RadioSleepTimerStripFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioAppBarState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioFixedShortcutState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeSurfaceState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarActionState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerFragmentController
import org.json.JSONObject
import unnamed.RadioPagerCallbackAdapter

abstract class RadioFragmentBaseLegacy : RadioFragmentCallbackBase() {
    private val localMusicServiceStatusLabels = localMusicServiceBinding.statusLabels
    private val runLocalMusicServiceRebuildPoll = localMusicServiceBinding.pollTask
    private val radioPlaybackServiceBinding = RadioPlaybackServiceBindingState()
    private val localMusicServiceController = RadioFragmentBootstrapControllerFactory.createLocalMusicServiceController(
        fragment = getRadioFragment(),
        localMusicServiceBinding = localMusicServiceBinding
    )
    private val miniPlayerViewState = RadioMiniPlayerViewState()
    private val engagementPromoState = RadioEngagementPromoState()
    private val themeStudioState = RadioThemeStudioState()
    private val themeSurfaceState = RadioThemeSurfaceState()
    private val toolbarActionState = RadioToolbarActionState()
    private val fixedShortcutState = RadioFixedShortcutState()
    private lateinit var fragmentInstanceId: String

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     * Posted work runs there.
     */
    private val handler = Handler()
    private var tabsHost: FrameLayout? = null
    private var tabLayoutRadio: TabLayout? = null
    private lateinit var metadataListenerState: RadioMetadataListenerState
    private lateinit var searchView: ClearableAutoCompleteTextView
    private var searchViewContainer: FrameLayout? = null
    private lateinit var tabsForTitle: List<TabStation>
    private var radioPlaybackServiceController: RadioPlaybackServiceFragmentController? = null
    private lateinit var toolbarButtonMetadata: ImageButton
    private lateinit var toolbarButtonRequest: ImageButton
    private lateinit var toolbarButtonSleepTimer: ImageButton
    private lateinit var toolbarButtonTheme: ImageButton
    private lateinit var fixedEngagementPromoBanner: LinearLayout
    private lateinit var fixedEngagementPromoIcon: ImageView
    private lateinit var fixedEngagementPromoText: TextView
    private lateinit var fixedEngagementPromoSub: TextView
    private lateinit var radioSleepTimerStripController: RadioSleepTimerStripFragmentController
    private lateinit var reactiveSubscriptions: RadioFragmentReactiveSubscriptions
    private var isSearchActive = false
    private var isAppInForeground = false
    /**
     * This starts as true before any resume callback has run. The reactive bind params read it
     * through a provider, so they always see the latest value.
     */
    private var isActivityResumed = true
    private lateinit var pagerHostState: RadioPagerHostState
    private var radioMiniPlayerHostController: RadioMiniPlayerHostController? = null
    private lateinit var radioNowPlayingDialogController: RadioNowPlayingDialogFragmentController
    private var radioThemeBackgroundController: RadioThemeBackgroundFragmentController? = null
    private var visualizerView: View? = null
    private lateinit var radioMetadataController: RadioMetadataFragmentController
    private lateinit var engagementPromoController: RadioEngagementPromoFragmentController
    private lateinit var themeStudioController: RadioThemeStudioFragmentController
    private lateinit var pagerTabState: RadioPagerTabState
    private var pagerCallback: RadioPagerCallbackAdapter? = null
    private lateinit var radioAppBarState: RadioAppBarState
    private lateinit var radioToolbarController: RadioToolbarFragmentController
    private var radioLibraryTabRebindScheduler: RadioLibraryTabRebindScheduler? = null
    private lateinit var radioPagerChromeController: RadioPagerChromeFragmentController
    private lateinit var radioSharedRequestController: RadioSharedRequestFragmentController
    private var radioVisualizerController: RadioVisualizerFragmentController? = null
    private var radioLifecycleController: RadioFragmentLifecycleController? = null

    private var toolbarTitleText: TextView? = null
    private var toolbarSubtitleText: TextView? = null
    private var toolbarTitleScroll: HorizontalScrollView? = null
    private val toolbarScrollHandler = Handler()
    /**
     * Title marquee loop. It runs only while the title is wider than its scroll view and
     * toolbarTitleScroll is set. Each pass restarts itself through toolbarScrollHandler. The
     * delayed inner steps are separate Runnables, and the animator and frame callbacks do not go
     * through the handler at all. So removing only this runnable from the handler can leave a pass
     * still running.
     */
    private val toolbarScrollRunnable = object : Runnable {
        override fun run() {
            val scroll = toolbarTitleScroll ?: return
            val title = toolbarTitleText
            // Posting to the scroll view defers measurement until after its next layout pass.
            // Reading widths directly here could return 0 before the first layout.
            scroll.post {
                // Distance to scroll, for example a 900 px title in a 600 px view gives 300. A
                // result of zero or less means the title fits, and nothing is posted again, which
                // ends the loop.
                val maxScroll = (title?.width ?: 0) - scroll.width
                if (maxScroll > 0) {
                    // Force the layout to the left
                    scroll.scrollTo(0, 0)

                    // Pause on the FIRST letter (left) for a comfortable reading time
                    toolbarScrollHandler.postDelayed({
                        // lastUserInteractTimeMs starts at 0, so the first check always passes. If
                        // the user touched within the last 3.5 s, this whole runnable is re-posted
                        // after 1 s. It then re-measures and starts again from the left.
                        if (System.currentTimeMillis() - lastUserInteractTimeMs < 3500) {
                            // Inside this lambda `this` is the enclosing Runnable object, so the
                            // full pass is restarted rather than just this delayed step.
                            toolbarScrollHandler.postDelayed(this, 1000L)
                            return@postDelayed
                        }

                        // ObjectAnimator drives View.setScrollX by property name, from the left
                        // edge to the measured overflow.
                        val scrollAnimator = android.animation.ObjectAnimator.ofInt(scroll, "scrollX", 0, maxScroll)
                        if (RadioFragment.isLowRamMode()) {
                            // The duration scales at 40 ms per overflow pixel and is clamped to 3
                            // to 15 s. For example, 50 px gives 2000 ms, raised to 3000 ms. 200 px
                            // gives 8000 ms. 500 px gives 20000 ms, capped at 15000 ms.
                            val duration = (maxScroll * 40L).coerceIn(3000L, 15000L)
                            scrollAnimator.duration = duration

                            scrollAnimator.addListener(object : android.animation.AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: android.animation.Animator) {
                                    // Pause on the LAST letter (right) for a comfortable reading time
                                    toolbarScrollHandler.postDelayed({
                                        if (System.currentTimeMillis() - lastUserInteractTimeMs < 3500) {
                                            // The qualified reference is required here because
                                            // inside the AnimatorListenerAdapter object `this` is
                                            // the listener, not the fragment's runnable.
                                            toolbarScrollHandler.postDelayed(this@RadioFragmentBaseLegacy.toolbarScrollRunnable, 1000L)
                                            return@postDelayed
                                        }

                                        // This runs on the next animation frame. After the
                                        // animator ends, scrollX sits at maxScroll, so the first
                                        // frame snaps back to the left, clears the scrolled flag
                                        // and schedules the next pass after 1 s.
                                        scroll.postOnAnimation(object : Runnable {
                                            override fun run() {
                                                // Per-frame step is 1/60 of the overflow, and never
                                                // less than 1 px. For example, 300 px gives 5 px and
                                                // 40 px gives 1 px.
                                                val step = (maxScroll / 60).coerceAtLeast(1)
                                                val current = scroll.scrollX

                                                if (current > 0) {
                                                    scroll.scrollTo(0, 0)
                                                    toolbarUserHasScrolled = false
                                                    // Pause on the FIRST letter again before restarting the loop
                                                    toolbarScrollHandler.postDelayed(this@RadioFragmentBaseLegacy.toolbarScrollRunnable, 1000L)
                                                } else {
                                                    scroll.scrollBy(step, 0)
                                                    scroll.postOnAnimation(this)
                                                }
                                            }
                                        })
                                    }, 1500L)
                                }
                            })
                        } else {
                            // Outside low-RAM mode the duration is fixed regardless of title
                            // length, so longer titles move faster.
                            scrollAnimator.duration = 10000L // 10 seconds to smoothly read the title
                            scrollAnimator.addListener(object : android.animation.AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: android.animation.Animator) {
                                    // Pause on the LAST letter (right) for a comfortable reading time
                                    toolbarScrollHandler.postDelayed({
                                        if (System.currentTimeMillis() - lastUserInteractTimeMs < 3500) {
                                            toolbarScrollHandler.postDelayed(this@RadioFragmentBaseLegacy.toolbarScrollRunnable, 1000L)
                                            return@postDelayed
                                        }

                                        // Instantly reset to the FIRST letter (left)
                                        scroll.scrollTo(0, 0)
                                        toolbarUserHasScrolled = false // Reset interaction state

                                        // Pause on the FIRST letter again before restarting the loop
                                        toolbarScrollHandler.postDelayed(this@RadioFragmentBaseLegacy.toolbarScrollRunnable, 1000L)
                                    }, 1500L)
                                }
                            })
                        }
                        // The animator starts only after the 1 s pause at the left edge. It runs
                        // on the thread that posted it, which is the one toolbarScrollHandler's
                        // Looper belongs to.
                        scrollAnimator.start()
                    }, 1000L)
                }
            }
        }
    }
    private var lastUserInteractTimeMs: Long = 0L
    private var toolbarUserHasScrolled: Boolean = false

    private val selectStationOnGpsMainLatch = java.util.concurrent.atomic.AtomicBoolean(false)

    fun focusTabByStationName(stationName: String?) {
        radioPagerChromeController.focusTabByStationName(stationName)
    }

    @Suppress("DEPRECATION")
    private fun setupGlobalTouchListener(view: View) {
        radioAppBarState.setupGlobalTouchListener(buildRadioChromeBindParams())
    }

    @Suppress("DEPRECATION")
    private fun setupSearchListeners() {
        radioToolbarController.setupSearchListeners(
            searchView = searchView,
            pagerHostState = pagerHostState,
            onSearchCollapsed = {
                tabsForTitle = currentRadioTabStations()
                onSearchCloseCleanup()
            },
            onSearchStateChanged = { active -> isSearchActive = active },
            onRequestTwoRowTabBar = ::ensureTwoRowTabBarForSearch
        )
    }

    /**
     * A new params object is built on every call. Nullable views like tabLayoutRadio and the title
     * texts are captured as they are at this moment, not tracked afterwards.
     */
    private fun buildRadioChromeBindParams(): RadioChromeBindParams {
        return RadioChromeBindParams(
            fragment = this,
            activity = activity,
            rootFrame = radioPagerChromeController.rootFrame,
            toolbar = pagerHostState.toolbar,
            tabLayout = tabLayoutRadio,
            pager = pagerHostState.viewPager,
            toolbarTitleText = toolbarTitleText,
            toolbarSubtitleText = toolbarSubtitleText,
            toolbarScrollRunnable = toolbarScrollRunnable,
            toolbarScrollHandler = toolbarScrollHandler,
            onTitlePagerSelected = radioPagerChromeController::selectTitlePagerPage,
            onUpdateTitleAlpha = ::updateTitleAlpha,
            onUpdateToolbarTexts = ::updateToolbarTexts,
            onRefreshFixedChromeLayout = ::refreshFixedChromeLayout,
            onApplyExpandedFixedTrackTextLayout = { pageOffset ->
                miniPlayerViewState.applyExpandedFixedTrackTextLayout(pageOffset)
            },
            onUpdateFixedMiniPlayerCollapseForScroll = ::updateFixedMiniPlayerCollapseForScroll,
            onIsChangingConfig = {
                lastToolbarChangingConfigurations = it
            }
        )
    }

    /**
     * Order matters: mini-player chrome is applied and the visualizer hidden before the tabs
     * module is re-themed.
     */
    private fun applyThemeToTabsWithMiniPlayerHost() {
        applyFixedMiniPlayerChromeFromTheme()
        hideVisualizerForLifecycle()
        themeSurfaceState.applyThemeToTabsModule(buildRadioLegacyThemeSurfaceBindParams())
    }

    @Suppress("DEPRECATION")
    private fun applyTheme(view: View) {
        val bg = view.background
        // The tint is applied only below API 21, so on newer devices this does nothing. mutate()
        // gives this view its own drawable state, so the MULTIPLY filter does not spread to other
        // views sharing the same background.
        if (bg != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            bg.mutate().setColorFilter(
                ThemeStorage.getCurrentPrimaryColor(this),
                android.graphics.PorterDuff.Mode.MULTIPLY
            )
        }
    }

    private fun onSearchCloseCleanup() {
        radioToolbarController.onSearchCloseCleanup(
            pagerHostState = pagerHostState,
            currentRadioTabStationCount = { currentRadioTabStations().size },
            rebuildRadioPagerAdapter = {
                reactiveSubscriptions.rebuildRadioPagerAdapter(buildReactiveSubscriptionBindParams())
            },
            setLibraryPagerBottomScreenEdgeToEdgeInset = {
                radioPagerChromeController.setLibraryPagerBottomInset(it)
            },
            setSearchActive = { active -> isSearchActive = active },
            syncViewPager2TouchCaptureForSearch = ::syncViewPager2TouchCaptureForSearch,
            updateFixedMiniPlayerVisibility = ::updateFixedMiniPlayerVisibility,
            applyStatusBarForResume = ::applyStatusBarForCurrentState
        )
    }


    private fun updateMetadataHostVisible() {
        radioMetadataController.updateHostVisible()
    }

    fun updateFixedMetadataForPosition(position: Int) {
        radioMetadataController.updateFixedMetadataForPosition(position)
    }

    private fun clearMetadataRealtimeFix() {
        radioMetadataController.clearRealtimeFix()
    }

    fun scheduleMetadataRealtimeFix(positions: IntArray) {
        radioMetadataController.scheduleRealtimeFix(positions)
    }

    fun showMetadataDialog() {
        radioMetadataController.showMetadataDialog()
    }

    fun handlePostMetadata(artist: String?, title: String?) {
        radioMetadataController.handlePostMetadata(artist, title)
    }

    fun showRequestSongDialog() {
        radioSharedRequestController.showRequestSongDialog()
    }

    fun showDialogFacebook() {
        radioSharedRequestController.showDialogFacebook()
    }

    fun callSendAPI(url: String, jsonObject: JSONObject?) {
        radioSharedRequestController.callSendAPI(url, jsonObject)
    }

    fun performVibrate() {
        radioSharedRequestController.performVibrate()
    }

    private fun buildRadioChromeRefreshParams(): RadioChromeRefreshParams {
        return RadioChromeRefreshParams(
            activity = activity,
            appBarLayout = pagerHostState.appBarLayout!!,
            toolbar = pagerHostState.toolbar,
            viewPager = pagerHostState.viewPager,
            tabLayout = tabLayoutRadio,
            tabsHost = tabsHost,
            scrollBehavior = pagerHostState.scrollBehavior,
            toolbarForegroundView = pagerHostState.toolbarForegroundView,
            currentGalleryImageView = pagerHostState.currentGalleryImageView,
            stationAvatarStack = pagerHostState.stationAvatarStack,
            searchViewContainer = searchViewContainer,
            miniPlayerView = miniPlayerViewState.miniPlayerView,
            fixedMiniPlayerHost = miniPlayerViewState.fixedMiniPlayerHost,
            fixedMiniPlayerContent = miniPlayerViewState.fixedMiniPlayerContent,
            miniPlayButton = miniPlayerViewState.miniPlayButton,
            miniNextButton = miniPlayerViewState.miniNextButton,
            miniPrevButton = miniPlayerViewState.miniPrevButton,
            toolbarTitleText = toolbarTitleText,
            toolbarSubtitleText = toolbarSubtitleText,
            toolbarButtonMetadata = radioToolbarController.toolbarButtonMetadata,
            toolbarButtonRequest = radioToolbarController.toolbarButtonRequest,
            toolbarButtonSleepTimer = radioToolbarController.toolbarButtonSleepTimer,
            metadataListenerState = metadataListenerState,
            searchMenuItem = pagerHostState.searchMenuItem,
            onUpdateFixedMiniPlayerVisibility = ::updateFixedMiniPlayerVisibility,
            onClearSearchFields = { radioToolbarController.clearSearchFields(pagerHostState) },
            onRemoveEdgeToEdgeOverlayAndSpacer = { radioPagerChromeController.removeEdgeToEdgeOverlayAndSpacer() },
            onSetLibraryPagerBottomInset = { radioPagerChromeController.setLibraryPagerBottomInset(it) }
        )
    }


    private fun refreshFixedChromeLayout() {
        radioAppBarState.refreshFixedChromeLayout(buildRadioChromeRefreshParams())
    }

    private fun applyFixedAppBarPrimaryBackground() {
        radioAppBarState.applyFixedAppBarPrimaryBackground(buildRadioChromeRefreshParams())
    }

    private fun showIntroductionForSplitView() {
        radioSharedRequestController.showIntroductionForSplitView()
    }


    private var lastToolbarChangingConfigurations: Boolean = false

    /**
     * The default is read from pagerHostState each time the function is called, not when the
     * fragment is created.
     */
    private fun shouldUseCollapsedFixedChrome(targetPosition: Int = pagerHostState.fixedMetadataPosition): Boolean {
        return radioPagerChromeController.shouldUseCollapsedFixedChrome(targetPosition)
    }

    @Suppress("DEPRECATION")
    private fun updateFixedMiniPlayerCollapseForScroll(systemUiVisibility: Int) {
        radioPagerChromeController.updateFixedMiniPlayerCollapseForScroll(systemUiVisibility)
    }

    /**
     * These are exposed as plain public fields for Java callers. They hold the values copied at
     * construction, not live lookups on localMusicServiceBinding.
     */
    @JvmField
    val radioLocalMusicServiceLabels: RadioLocalMusicServiceStatusLabels? = localMusicServiceStatusLabels


    @JvmField
    val runnableLocalMusicServiceRebuildPoll: Runnable? = runLocalMusicServiceRebuildPoll




    /**
     * Returns null until a pager adapter is attached. Otherwise it returns the station at the
     * pager's current item.
     */
    fun getCurrentRadioStation(): Station? {
        val position = pagerHostState.viewPager.currentItem
        val adapter = pagerHostState.pagerAdapter ?: return null
        return adapter.getStationAt(position)
    }

    /**
     * Builds the lifecycle controller from the fragment's current state. Bound references such as
     * radioMetadataController::refreshMiniPlayerMetadata evaluate their receiver right here. So
     * every lateinit they touch, including fragmentInstanceId, metadataListenerState,
     * reactiveSubscriptions, pagerHostState, pagerTabState, radioAppBarState and the controllers,
     * must already be assigned, or this throws UninitializedPropertyAccessException. Lambdas using
     * `?.`, in contrast, read the nullable controllers each time they are invoked.
     */
    private fun createRadioFragmentLifecycleController() = RadioFragmentLifecycleController(
        RadioFragmentLifecycleControllerContext(
            fragment = getRadioFragment(),
            stateContext = RadioLifecycleStateContext(
                identityContext = RadioLifecycleIdentityContext(
                    tag = "RadioFragment",
                    traceTag = "RADIO_NAV_TRACE",
                    instanceId = fragmentInstanceId,
                    handler = handler
                ),
                interactionStateContext = RadioLifecycleInteractionStateContext(
                    metadataListenerState = metadataListenerState,
                    engagementPromoState = engagementPromoState,
                    toolbarActionState = toolbarActionState,
                    reactiveSubscriptions = reactiveSubscriptions
                ),
                pagerStateContext = RadioLifecyclePagerStateContext(
                    pagerHostState = pagerHostState,
                    pagerTabState = pagerTabState,
                    pagerCallback = pagerCallback,
                    radioLibraryTabRebindScheduler = radioLibraryTabRebindScheduler
                ),
                surfaceStateContext = RadioLifecycleSurfaceStateContext(
                    radioAppBarState = radioAppBarState,
                    fixedShortcutState = fixedShortcutState,
                    miniPlayerViewState = miniPlayerViewState,
                    themeSurfaceState = themeSurfaceState,
                    themeStudioState = themeStudioState
                ),
                serviceProviders = RadioLifecycleServiceProviders(
                    playbackServiceProvider = { radioPlaybackServiceBinding.service }
                )
            ),
            RadioLifecyclePlaybackActions(
                RadioLifecycleMiniPlayerPlaybackActions(
                    { radioMiniPlayerHostController?.refreshCurrentSong() },
                    radioMetadataController::refreshMiniPlayerMetadata,
                    { radioPlaybackServiceController?.syncPlaybackStateFromService() },
                    { radioMiniPlayerHostController?.syncPlayPauseFromServiceOnResume() }
                ),
                RadioLifecycleNowPlayingPlaybackActions(
                    radioNowPlayingDialogController::ensureNowPlayingDialogReady,
                    radioNowPlayingDialogController::syncVisualizerTrackChangedDialog,
                    radioSharedRequestController::setRequestHost
                ),
                RadioLifecycleServicePlaybackActions(
                    { radioPlaybackServiceBinding.prepare(radioPlaybackServiceController) },
                    { radioPlaybackServiceBinding.ensureReady(activity) }
                )
            ),
            uiActions = RadioLifecycleUiActions(
                hostActions = RadioLifecycleHostActions(
                    radioSharedRequestController::bindPendingDisplayRequest,
                    { setHasOptionsMenu(true) },
                    radioSharedRequestController::onResumeHost
                ),
                toolbarActions = RadioLifecycleToolbarActions(
                    updateControls = radioToolbarController::updateControls,
                    applyActionColor = radioToolbarController::applyActionColor,
                    updateChrome = radioToolbarController::updateChrome
                ),
                subscriptionActions = RadioLifecycleSubscriptionActions(
                    { radioThemeBackgroundController?.subscribeThemeChanges() },
                    { radioSleepTimerStripController.subscribe() },
                    {
                        // The callback registered is the dialog controller's sync method, bound at
                        // construction time. Unregistering happens in the cleanup actions below.
                        radioVisualizerController?.registerPreferenceListener(
                            radioNowPlayingDialogController::syncVisualizerTrackChangedDialog
                        )
                    }
                ),
                visualActions = RadioLifecycleVisualActions(
                    { radioVisualizerController?.syncModeFromPrefs(refreshAnchor = false) },
                    { radioThemeBackgroundController?.requestApply(false) },
                    { radioVisualizerController?.hideForLifecycle() },
                    engagementPromoController::subscribePromoState,
                    { radioVisualizerController?.updateAnchor() },
                    { radioPlaybackServiceController?.refreshForegroundEntry("fragment_on_resume") }
                ),
                pagerActions = RadioLifecyclePagerActions(
                    radioPagerChromeController::updateTabLayoutEntries,
                    radioPagerChromeController::configureBackdropLayout,
                    radioPagerChromeController::refreshRadioTabLayoutFromPagerAdapter,
                    { section -> radioPagerChromeController.focusRadioSection(section) },
                    radioPagerChromeController::onBackPressedScheduled
                )
            ),
            cleanupActions = RadioLifecycleCleanupActions(
                hostActions = RadioLifecycleHostCleanupActions(
                    onPauseHost = radioSharedRequestController::onPauseHost
                ),
                uiActions = RadioLifecycleUiCleanupActions(
                    themeStudioController::handleActivityResult,
                    { radioVisualizerController?.unregisterPreferenceListener() },
                    { radioNowPlayingDialogController.dismiss(false) },
                    radioNowPlayingDialogController::dismissRadioNowPlayingOnParent
                ),
                serviceCleanupActions = RadioLifecycleServiceCleanupActions(
                    radioMetadataController::teardownTransientUiForHostDismiss,
                    { radioPlaybackServiceController?.release(true) },
                    localMusicServiceController::releaseServiceForFragmentLifecycle
                )
            )
        )

    )


    /**
     * A missing activity is reported as finishing, so delegates treat a detached fragment as going
     * away.
     */
    private fun radioIsActivityFinishingForDelegates(): Boolean {
        val act = activity ?: return true
        return act.isFinishing
    }

    private fun buildRadioToolbarControllerDelegateBindParams(): RadioToolbarControllerDelegateBindParams {
        return RadioToolbarControllerDelegateBindParams(
            context = context,
            searchMenuItem = pagerHostState.searchMenuItem,
            searchView = searchView,
            toolbar = pagerHostState.toolbar,
            toolbarButtonTheme = toolbarButtonTheme,
            toolbarButtonRequest = toolbarButtonRequest,
            toolbarButtonSleepTimer = toolbarButtonSleepTimer,
            toolbarButtonMetadata = toolbarButtonMetadata,
            engagementPromoState = engagementPromoState,
            metadataListenerState = metadataListenerState,
            pagerHostState = pagerHostState,
            onShowMetadataDialog = { showMetadataDialog() },
            onShowRequestSongDialog = { showRequestSongDialog() },
            onApplyStatusBarForCurrentState = { reason -> applyStatusBarForCurrentState(reason) },
            isSearchActive = { isSearchActive }
        )
    }

    private fun radioThemeStudioControllerDidGoBack() {
        themeStudioController.didGoBack()
    }

    private fun radioThemeStudioControllerMobilePortrait(): Boolean {
        return themeStudioController.mobilePortrait()
    }

    var filteredTabIndex = 0

    private var radioActivityResult: RadioActivityResultHandler? = null

    /**
     * Most entries are providers, so the handler reads the fragment's live state. tabsForTitle is
     * both read and written back through this pair.
     */
    private fun buildRadioActivityResultBindParams(): RadioActivityResultBindParams {
        return RadioActivityResultBindParams(
            context = context,
            activityProvider = { activity },
            isAdded = { isAdded },
            getParentFragmentManager = { parentFragmentManager },
            tabsForTitle = { tabsForTitle },
            setTabsForTitle = { tabsForTitle = it },
            pagerHostState = pagerHostState,
            mSearchViewItem = { pagerHostState.searchMenuItem },
            reloadTabsFragment = { reactiveSubscriptions.rebuildRadioPagerAdapter(it) },
            refreshMetadata = { radioMetadataController.refreshMetadataFromStationConfig(false) },
            radioThemeStudioControllerMobilePortrait = { radioThemeStudioControllerMobilePortrait() },
            snapTabStripForTwoLineTheme = { radioAppBarState.snapTabStripForTwoLineTheme(it) }
        )
    }

    /**
     * This does nothing when no activity-result handler is set.
     */
    private fun onRadioActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        radioActivityResult?.onRadioActivityResult(requestCode, resultCode, data)
    }

    private fun radioActivityResultShouldReselect(): Boolean {
        // A missing handler counts as false, meaning no reselect.
        return radioActivityResult?.radioActivityResultShouldReselect == true
    }

    private var radioMetadataCallback: RadioMetadataCallback? = null

    private fun buildRadioMetadataCallbackBindParams(): RadioMetadataCallbackBindParams {
        return RadioMetadataCallbackBindParams(
            activityProvider = { activity },
            metadataListenerState = metadataListenerState,
            handler = handler,
            metadataView = pagerHostState.metadataView,
            toolbarForegroundView = pagerHostState.toolbarForegroundView,
            toolbarTitleText = toolbarTitleText,
            toolbarSubtitleText = toolbarSubtitleText
        )
    }

    /**
     * On a cached-view reuse, or on the parentless group-container path, the early return skips
     * all view binding below. Everything after the early return runs only for a fresh tab_fragment
     * inflation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both flags are forced true whenever a view is created, before any binding reads them
        // through the providers.
        isAppInForeground = true
        isActivityResumed = true

        val parent = container
        val existing = if (parent != null) {
            radioPagerChromeController.reuseCachedView(parent)
        } else {
            radioPagerChromeController.inflateGroupContainerView(
                inflater,
                null,
                savedInstanceState,
                RadioLibraryPagerAdapter.RADIO_PAGE_ALL
            )
        }
        // Returning the existing view bypasses the lifecycle controller entirely. Any setup added
        // below will not run for reused views.
        if (existing != null) {
            return existing
        }

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.tab_fragment, container, false)
        // radioLifecycleController must be created before onCreateView, otherwise the `!!` throws.
        // Seeding the configuration cache comes before chrome binding, which reads it.
        radioLifecycleController!!.bindConfigurationCacheAndSeedUi(view)
        val metrics = resources.displayMetrics
        radioPagerChromeController.bindViewsAndChrome(
            view = view,
            isAppInForeground = isAppInForeground,
            radioTabsFromArguments = { radioTabsFromArguments(it) },
            tabsForTitleProvider = { tabsForTitleDbFirstWidgetFallback() },
            setTabsForTitle = { tabsForTitle = it },
            activityProvider = { activity },
            isAdded = { isAdded },
            fragmentManagerProvider = {
                if (!isAdded) null
                else try {
                    parentFragmentManager
                } catch (_: IllegalStateException) {
                    null
                }
            },
            bindParamsProvider = { buildRadioChromeBindParams() },
            isAppInForegroundProvider = { isAppInForeground },
            schedulePagerBackdropLayoutAfterAttach = { pagerTabState.scheduleBackdropLayoutAfterAttach("createView") },
            libraryPageSpace = 0,
            libraryPageSpacePx = (metrics.density * 8f).toInt(),
            surfaceBackdropRadius = (metrics.density * 16f).toInt(),
            surfaceBackdropPadding = (metrics.density * 8f).toInt(),
            minimumMiniPlayerLayoutBottomPx = (metrics.density * 20f).toInt(),
            createMiniPlayerWidgetController = { radioPlaybackServiceController?.init() },
            applyMiniPlayerCardBackground = { miniPlayerView, fixedHost, miniPlayButton, miniNextButton, miniPrevButton ->
                radioMiniPlayerHostController?.applyCardBackground(
                    miniPlayerView,
                    fixedHost,
                    miniPlayButton,
                    miniNextButton,
                    miniPrevButton
                )
            },
            adjustSplitMiniPlayerLayoutBottom = { adjustMiniPlayerLayoutBottomForSplitMode() },
            applyFixedMiniPlayerChrome = { applyFixedMiniPlayerChromeFromTheme() },
            bindFixedMiniPlayerHostInfrastructure = { bindFixedMiniPlayerHostInfrastructure() },
            applyThemeToTabsWithMiniPlayerHost = { applyThemeToTabsWithMiniPlayerHost() },
            bindFixedMiniPlayerControls = ::bindFixedMiniPlayerControls,
            dp = { resources.displayMetrics.density * it }
        )

        // This is skipped silently when no mini-player host controller exists. It runs only after
        // the views it sets up have been bound.
        radioMiniPlayerHostController?.setUpMiniPlayer()

        radioMetadataController.bindSurfaceAndLogo()

        // State is restored only after views and chrome are bound, so restored values land on
        // existing views.
        radioLifecycleController!!.restorePersistedStateAndUi(savedInstanceState)

        radioPagerChromeController.refreshPagerChromeAfterCreateView(
            tabAppearanceBodyShift = buildRadioPageTransform.getTabAppearanceBodyShift()
        )
        themeStudioController.applyHostAccent(ThemeStorage.getCurrentDarkColor(activity))

        // The back-press handler is attached last, once the view hierarchy and restored state are
        // in place.
        radioLifecycleController!!.attachBackPressHandler()

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The framework state is saved first, then the controller adds its own keys to the same
        // Bundle.
        super.onSaveInstanceState(outState)
        radioLifecycleController!!.saveInstanceState(outState)
    }

    private fun buildRadioChromeResumeParams(): RadioChromeResumeParams {
        return RadioChromeResumeParams(
            activity = activity,
            appBarLayout = pagerHostState.appBarLayout!!,
            toolbar = pagerHostState.toolbar,
            viewPager = pagerHostState.viewPager,
            tabLayout = tabLayoutRadio,
            tabsHost = tabsHost,
            searchView = searchView,
            metadataListenerState = metadataListenerState,
            searchMenuItem = pagerHostState.searchMenuItem,
            toolbarTitleText = toolbarTitleText,
            toolbarSubtitleText = toolbarSubtitleText,
            onApplyChromeTopInset = {
                pagerTabState.applyChromeTopBackdropInset(buildRadioPageTransform.getterEffectLayerDepth())
            }
        )
    }

    private fun createLifecycleHooksBundle(): RadioLifecycleHooksBundle {
        return RadioLifecycleHooksBundle(visualizer = visualizerView, pagerHostState = pagerHostState, radioPagerChromeController = radioPagerChromeController)
    }

    private fun buildRadioLegacyThemeSurfaceBindParams(): RadioLegacyThemeSurfaceBindParams {
        return RadioLegacyThemeSurfaceBindParams(
            fragment = this,
            activity = activity,
            appBarLayout = pagerHostState.appBarLayout!!,
            viewPager = pagerHostState.viewPager,
            pagerHostState = pagerHostState,
            tabLayoutRadio = tabLayoutRadio,
            tabsHost = tabsHost,
            radioPagerChromeController = radioPagerChromeController,
            engagementPromoController = engagementPromoController,
            miniPlayerLayout = miniPlayerViewState.miniPlayerLayout,
            miniPlayButton = miniPlayerViewState.miniPlayButton,
            miniNextButton = miniPlayerViewState.miniNextButton,
            miniPrevButton = miniPlayerViewState.miniPrevButton,
            lyricsButton = miniPlayerViewState.lyricsButton,
            libraryBottomInsetSpacer = miniPlayerViewState.libraryBottomInsetSpacer
        )
    }

    private fun buildRadioThemeStudioControllerBindParams(): RadioThemeStudioControllerBindParams {
        return RadioThemeStudioControllerBindParams(
            fragment = this,
            activity = activity,
            isAdded = isAdded,
            view = view ?: throw IllegalStateException("RadioFragment view unavailable for theme studio binding"),
            radioFragment = this,
            rebuildRadioPagerAdapter = { reactiveSubscriptions.rebuildRadioPagerAdapter(buildReactiveSubscriptionBindParams()) },
            pagerHostState = pagerHostState,
            applyTheme = ::applyTheme,
            applyHostAccent = { applyHostAccent(ThemeStorage.getCurrentDarkColor(activity)) },
            applyAppBarPrimaryBackground = ::applyFixedAppBarPrimaryBackground,
            applyStatusBarAndChrome = { reason ->
                pagerTabState.applyStatusBarAndChrome(buildRadioPageTransform.getterEffectLayerDepth(), reason)
            },
            applyThemeToTabs = ::applyThemeToTabsWithMiniPlayerHost,
            snapPagerStripAndHostChromeForTabCountChange = { snapPagerStripAndHostChromeForTabCountChange(it) },
            markFixedThemeBarAppliedForCurrentTheme = { themeSurfaceState.markFixedThemeBarAppliedForCurrentTheme() },
            isFixedVisualStateMismatch = { themeSurfaceState.isFixedVisualStateMismatch() },
            updateFixedMiniPlayerVisibility = ::updateFixedMiniPlayerVisibility,
            shouldUseCollapsedFixedChrome = ::shouldUseCollapsedFixedChrome,
            applyFixedThemeFromTheme = { themeSurfaceState.applyFixedThemeFromTheme(buildRadioLegacyThemeSurfaceBindParams()) },
            setIsAppInForeground = { isAppInForeground = it }
        )
    }

    private fun setUpUi(savedInstanceState: Bundle) {
        radioLifecycleController!!.setUpUi(savedInstanceState)
    }

    /**
     * Mixed capture rules apply here. radioActivityResult, pagerCallback, tabsHost and
     * tabLayoutRadio are snapshot values. tabsForTitle, isActivityResumed and isAdded are read
     * live. setTabLayoutRadio writes the discovered tab layout back to the fragment.
     */
    private fun buildReactiveSubscriptionBindParams(): ReactiveSubscriptionBindParams {
        return ReactiveSubscriptionBindParams(
            fragment = this,
            radioActivityResult = radioActivityResult,
            radioThemeStudioController = themeStudioController,
            activity = activity,
            disposeViewLifecycleObservable = { sub -> radioPagerChromeController.disposeViewLifecycleObservable(sub) },
            findTabLayout = { radioPagerChromeController.findRadioTabLayout() },
            tabsHost = tabsHost,
            tabLayoutRadio = tabLayoutRadio,
            setTabLayoutRadio = { tabLayoutRadio = it },
            pagerHostState = pagerHostState,
            pagerTabState = pagerTabState,
            pagerCallback = pagerCallback,
            tabsForTitle = { tabsForTitle },
            setTabsForTitle = { tabsForTitle = it },
            isActivityResumed = { isActivityResumed },
            isAdded = { isAdded },
            getParentFragmentManager = { parentFragmentManager },
            reloadTabsWithThemeChange = { onTabsLoaded -> reloadTabsWithThemeChange(onTabsLoaded) },
            applyThemeToTabsWithMiniPlayerHost = { applyThemeToTabsWithMiniPlayerHost() },
            updateFixedMiniPlayerVisibility = { updateFixedMiniPlayerVisibility() },
            rebuildPagerAdapterFromDb = { rebuildPagerAdapterFromDb() },
            snapPagerStripAndHostChromeForTabCountChange = { snapPagerStripAndHostChromeForTabCountChange(it) },
            dp = { resources.displayMetrics.density * it },
            viewPagerId = pagerHostState.viewPagerId
        )
    }

    private fun findFilterPosition(name: String?, radioTab: List<TabStation>): Int {
        return radioPagerChromeController.findFilterPosition(name, radioTab)
    }

    private fun setCurrentTabFragment(position: Int) {
        radioPagerChromeController.setCurrentTabFragment(position)
    }

    private fun onNowPlayingDismissed() {
        radioNowPlayingDialogController.onNowPlayingDismissed()
    }

    private fun updateFixedShortcutItems() {
        reactiveSubscriptions.updateFixedShortcutItems(buildReactiveSubscriptionBindParams())
    }

    private fun bindShortcutListeners() {
        reactiveSubscriptions.bindShortcutListeners(buildReactiveSubscriptionBindParams())
    }

    private fun playbackWidgetSubtitle(subtitle: Station): String? {
        return reactiveSubscriptions.playbackWidgetSubtitle(subtitle)
    }

    private fun radioTabsFromArguments(arguments: Bundle?): List<TabStation> {
        return listOf()
    }

    private fun tabsForTitleDbFirstWidgetFallback(): List<TabStation> {
        return listOf()
    }

    private fun currentRadioTabStations(): List<TabStation> {
        return listOf()
    }

    private fun rebuildPagerAdapterFromDb() {
        reactiveSubscriptions.rebuildPagerAdapterFromDb(buildReactiveSubscriptionBindParams())
    }

    private fun forceMainScreenAfterReorderSync() {
        reactiveSubscriptions.forceMainScreenAfterReorderSync(buildReactiveSubscriptionBindParams())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        radioLifecycleController!!.onCreateOptionsMenu(menu, inflater)
    }

    private fun authorizeTrackSelectionInStudio(): Boolean {
        return themeStudioController.authorizeSharedRadioTrackSelectionFromStudio(buildRadioThemeStudioControllerBindParams())
    }



    private fun onRadioSleepTimerStripState(state: RadioSleepTimerBus.State) {
        radioSleepTimerStripController.onRadioSleepTimerStripState(state)
    }

    private fun applyThemeIfPending() {
        radioLifecycleController!!.applyThemeIfPending()
    }

    private fun bindHost() {
        radioLifecycleController!!.bindHost()
    }

    private fun bindForegroundInfrastructure() {
        radioLifecycleController!!.bindForegroundInfrastructure()
    }

    private fun refreshThemeSync() {
        radioLifecycleController!!.refreshThemeSync()
    }

    private fun consumePendingResumeSync() {
        radioLifecycleController!!.consumePendingResumeSync()
    }

    private fun scheduleBackPressedCallbackSync(reason: String) {
        radioLifecycleController!!.scheduleBackPressedCallbackSync(reason)
    }

    private fun dismiss() {
        radioLifecycleController!!.dismiss()
    }

    private fun pausePlaybackUi() {
        radioLifecycleController!!.pausePlaybackUi()
    }

    private fun updateFixedMiniPlayerVisibility() {
        radioMiniPlayerHostController?.updateFixedMiniPlayerVisibility()
    }

    private fun hideFixedMiniPlayerForLifecycle() {
        radioMiniPlayerHostController?.hideFixedMiniPlayerForLifecycle()
    }

    private fun detachFixedMiniPlayerControlsIfNeeded() {
        radioMiniPlayerHostController?.detachFixedMiniPlayerControlsIfNeeded()
    }

    private fun applyStatusBarForCurrentState(reason: String) {
        radioAppBarState.applyStatusBarForCurrentState(reason)
    }

    private fun normalizeFixedMiniPlayerHostContentRegion() {
        radioMiniPlayerHostController?.normalizeFixedMiniPlayerHostContentRegion()
    }

    private fun bindFixedMiniPlayerHostInfrastructure() {
        radioMiniPlayerHostController?.bindFixedMiniPlayerHostInfrastructure()
    }

    private fun bindFixedMiniPlayerControls() {
        radioMiniPlayerHostController?.bindFixedMiniPlayerControls()
    }

    private fun applyFixedMiniPlayerChromeFromTheme() {
        radioMiniPlayerHostController?.applyFixedMiniPlayerChromeFromTheme()
    }

    private fun dismissRadioNowPlayingOnParent() {
        radioNowPlayingDialogController.dismissRadioNowPlayingOnParent()
    }


}
