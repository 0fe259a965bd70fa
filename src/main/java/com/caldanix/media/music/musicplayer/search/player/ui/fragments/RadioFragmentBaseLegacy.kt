/*
 * Builds the radio screen's fragment base out of many small state holders and controllers, wiring
 * each controller through nested context objects filled with shared state, lambdas and bound
 * method references. Property initializers run top to bottom. So the state holders come first, and
 * each create… method may bind a reference only to controllers already assigned above it, while
 * lambdas read their fields only when they are invoked. The host-callback overrides near the end
 * hand the assembled controllers to RadioFragmentCallbackBase. The companion's static entry points
 * let adapter objects reach private steps by number. Whenever radioLifecycleController is null,
 * the base class builds the view.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.LruCache
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkContentProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkDialogStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkLookupState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkMetadataStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkPaletteProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkPaletteStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkUiActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioDialogArtworkFetchAction
import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioResolvedArtworkState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoCoordinator
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoFragmentControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoHostAdapter
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackPresenter
import com.caldanix.media.music.musicplayer.search.player.ui.radio.host.RadioFragmentBootstrapControllerFactory
import com.caldanix.media.music.musicplayer.search.player.ui.radio.host.RadioFragmentExternalHostController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.host.RadioFragmentHostControllerFactory
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentCreateActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentCreateCollaborators
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentCreateConfig
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentCreateController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentCreateControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentHostCallbackController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentLifecycleController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentLifecycleControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentViewController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle.RadioFragmentViewControllerContext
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
import com.caldanix.media.music.musicplayer.search.player.ui.radio.localservice.RadioLocalMusicServiceBindingCoordinator
import com.caldanix.media.music.musicplayer.search.player.ui.radio.localservice.RadioLocalMusicServiceFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataListenerState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioStripSubtitleState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniArtworkState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerChromeActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerChromeRefreshActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerChromeVisibilityActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerContentProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerHostStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerNavigationActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerNavigationController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerPendingStationStore
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerTransportActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioBackPressControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioBackPressFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioBackPressHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioBackPressNavigationActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioBackPressPagerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioBackPressThemeStudioActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioNavigationControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioNavigationDialogActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioNavigationFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioNavigationHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioNavigationPagerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioNavigationProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioArtworkBitmapLoaderAction
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioLargePlayerReturnInterstitialScheduler
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogArtworkActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogArtworkContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogBindActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogBindControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogBindControllers
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogBindFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogBindRecordingContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogBindStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogEffectActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogEffectMode
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogLifecycleState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogPlaybackActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogRecordingContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogRefreshState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogReturnState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogSnapshotActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogStyleState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogTransportControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogTransportFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogTransportGates
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogTransportNavigationActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogTransportPreviewActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogTransportProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogVisibilityPolicy
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogVisualContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowArtworkActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowMenuActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowMenuState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowVisualizerActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowVisualizerModeActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowVisualizerOverlayActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingRecordingRepeatController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingRecordingSeekController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshotContentProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshotController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshotControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshotPlaybackProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshotStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioChildTabsActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioChildTabsControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioChildTabsFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioChildTabsHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioChildTabsStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLibraryTabRebindScheduler
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLibraryTabState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLogicalTabArgumentKeys
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLogicalTabControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLogicalTabFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLogicalTabHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLogicalTabIds
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLogicalTabStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeTabConfig
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerContentPaddingState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerHostState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerTabState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioDialogTransportDirection
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioNowPlayingSnapshotProvider
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackArtworkActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackCallbackState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackChromeSurfaceActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackDialogSurfaceActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackHostCallbackController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackMetadataActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceBindingContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceBindingState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceGateProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceIdentityContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServicePlaybackStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackServiceStationProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackSurfaceActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackTransportActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackTransportAudioActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackTransportStateActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackTransportUiActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackUiCallbackControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackUiCallbackFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackUiCallbackStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackUiMetadataActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackUiMiniPlayerActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackUiMiniPlayerChromeActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackUiMiniPlayerStationActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioPlaybackUiSurfaceActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportInteractionState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportPlaybackStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportUiFragmentCoordinator
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioTransportUiStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueDialogStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueMiniNavigationStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationChromeActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationDestinationActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationPagerActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationPlaybackActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationServiceContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueNavigationStationActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDialogStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDiscoveryHintController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDiscoveryHintUiController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniDialogState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniPodcastControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniPodcastFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniPodcastHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniPodcastProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniPodcastStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniPodcastTransportActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRadioRequestState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRequestControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRequestFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRequestHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRequestNowPlayingActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRequestPlaybackActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRequestProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedRequestStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.sleep.RadioSleepTimerStripControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.sleep.RadioSleepTimerStripFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioAppBarState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioFixedShortcutState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundArtworkStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundChromeStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundPagerStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeBackgroundStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeRefreshState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioFragmentControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioHostActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioHostFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioHostStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioTintActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeSurfaceState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarActionState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioOverflowMenuPresenter
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarActions
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarHostMenuController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarProviders
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarStateContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerControllerContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerFragmentController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerHostContext
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerRenderGates
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerState
import com.caldanix.media.music.musicplayer.search.player.ui.radio.visualizer.RadioVisualizerUiActions
import com.google.android.material.tabs.TabLayout
import com.privelor.jukebox.RadioPlaybackService
import com.privelor.jukebox.model.Station
import frees.com.beautifulapps.media.music.musicplayer.search.player.R
import org.json.JSONObject
import unnamed.Browse3RadioFragment
import unnamed.ClickRouter
import unnamed.ConsumerDispatcher
import unnamed.ControllerRunnable
import unnamed.IntUnaryFunction
import unnamed.RadioBackPressThemeStudioAction
import unnamed.RadioFragmentSupplier
import unnamed.RadioFragmentTask
import unnamed.RadioLegacyBooleanSupplier
import unnamed.RadioLocalMusicServiceRunnable
import unnamed.RadioMetadataTraceLogger
import unnamed.RadioNavigationAction
import unnamed.RadioNowPlayingRunnable
import unnamed.RadioPagerChromeTask
import unnamed.RadioRequestRunnable
import unnamed.RadioTabSupplier
import unnamed.RecordingInfo
import unnamed.SettingsManager
import unnamed.StringUtils
import unnamed.ToolbarActionFunction
import unnamed.ToolbarTintConsumer

/**
 * Everything the radio screen wires up lives in one instance of this class. The state holders are
 * plain objects, and every controller receives them, together with its callbacks, through nested
 * context objects. Property initializers run in declaration order, so a controller built by a
 * create… method can bind a method reference only to controllers declared above it, while lambdas
 * may name any controller because they read the field when called. radioFragment casts this to
 * RadioFragment, so a subclass of any other type fails with ClassCastException as soon as the
 * first controller is built.
 */
abstract class RadioFragmentBaseLegacy : RadioFragmentCallbackBase() {
    /**
     * Holds the bound playback service. Every service provider in this class, including the many
     * companion getters, reads service from this one object at call time. A controller built
     * before binding therefore sees null until the service is bound and the live service
     * afterwards. prepare and ensureReady are called from the transport, lifecycle, shared request
     * and companion steps, always with radioPlaybackServiceController and the current activity.
     */
    private val radioPlaybackServiceBinding = RadioPlaybackServiceBindingState()

    /**
     * One local music service binding shared by localMusicServiceController, the create
     * controller's bind action and the public status labels and poll task fields, so binding,
     * unbinding and polling all act on the same connection.
     */
    private val localMusicServiceBinding = RadioLocalMusicServiceBindingCoordinator()

    /**
     * Needs only the binding above, so it can be built before every other controller. The
     * lifecycle cleanup unbinds through it, and the playback service controller's audio actions
     * reach it through pauseIfBound.
     */
    private val localMusicServiceController: RadioLocalMusicServiceFragmentController =
        RadioFragmentBootstrapControllerFactory.createLocalMusicServiceController(radioFragment, localMusicServiceBinding)

    /**
     * The single mini-player view state, shared by the mini-player, transport, metadata, sleep
     * strip, theme, pager and shared podcast controllers. The param builders read its strip view,
     * play layout and transport buttons directly, so they get whatever views the state holds at
     * the moment a builder runs.
     */
    private val miniPlayerViewState = RadioMiniPlayerViewState()

    /**
     * Holds the now-playing dialog and its root view. isNowPlayingDialogShowing checks its dialog,
     * the visualizer actions update its view, and the buffering feedback uses that view as its
     * container.
     */
    private val radioNowPlayingDialogLifecycleState = RadioNowPlayingDialogLifecycleState()

    /**
     * Reaches only the now-playing dialog controller's lifecycle context.
     */
    private val radioNowPlayingDialogReturnState = RadioNowPlayingDialogReturnState()

    /**
     * Shared by the recording dialog controller and the dialog bind controller's recording
     * context, so both work on the same recording dialog state.
     */
    private val radioRecordingDialogState = RadioRecordingDialogState()

    /**
     * The promo host reads its container and the now-playing overflow menu clears it. The
     * lifecycle, view, theme studio and toolbar delegate contexts hold this same instance.
     */
    private val engagementPromoState = RadioEngagementPromoState()

    /**
     * The promo host reads its previewMode each time it is asked; the theme studio, lifecycle,
     * view and chrome contexts share the object.
     */
    private val themeStudioState = RadioThemeStudioState()

    /**
     * The theme studio params mark the fixed theme bar here and check it for mismatches, and
     * applyThemeToTabsWithMiniPlayerHost applies the theme to the tab module through it.
     */
    private val themeSurfaceState = RadioThemeSurfaceState()

    /**
     * Holds the toolbar view that the chrome, resume and delegate param builders read. It is
     * shared with the toolbar, theme background, theme studio and lifecycle contexts.
     */
    private val toolbarActionState = RadioToolbarActionState()

    private val fixedShortcutState = RadioFixedShortcutState()

    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread and
     * throws if that thread has none. This one instance is handed to the lifecycle, queue,
     * recording, shared request, theme background, visualizer, now-playing dialog, playback
     * service and rebind contexts, so their posted work shares one message queue.
     */
    private val handler = Handler()

    /**
     * RadioFragmentTask's ids outside the view-controller steps (0 to 7, 19 to 22 and any other id):
     * nothing in the program builds a task with them, so they have no step to run.
     */
    private fun runUnassignedStep() = Unit

    /**
     * Shared by the dialog bind recording context and the recording dialog state context, so
     * seeking from either one acts on the same controller.
     */
    private val radioNowPlayingRecordingSeekController: RadioNowPlayingRecordingSeekController =
        RadioFragmentBootstrapControllerFactory.createRecordingSeekController()

    /**
     * The same repeat controller reaches the transport UI context, the queue dialog context, the
     * dialog bind recording context and the now-playing recording context.
     */
    private val radioNowPlayingRecordingRepeatController: RadioNowPlayingRecordingRepeatController =
        RadioFragmentBootstrapControllerFactory.createRecordingRepeatController()

    /**
     * Passed only to the now-playing dialog lifecycle context.
     */
    private val radioNowPlayingDialogRefreshState = RadioNowPlayingDialogRefreshState()

    /**
     * Created before the UI controller below, which is built around it; the create controller also
     * receives this same instance.
     */
    private val radioRecordingDiscoveryHintController: RadioRecordingDiscoveryHintController =
        RadioFragmentBootstrapControllerFactory.createRecordingDiscoveryHintController()

    /**
     * Wraps the hint controller above. The recording dialog, dialog bind and now-playing recording
     * contexts share it.
     */
    private val radioRecordingDiscoveryHintUiController: RadioRecordingDiscoveryHintUiController =
        RadioFragmentBootstrapControllerFactory.createRecordingDiscoveryHintUiController(radioRecordingDiscoveryHintController)

    /**
     * Used only by the queue navigation controller's mini navigation context.
     */
    private val radioMiniPlayerNavigationController: RadioMiniPlayerNavigationController =
        RadioFragmentBootstrapControllerFactory.createMiniPlayerNavigationController()

    /**
     * Dialog style shared by the bind, queue, recording, transport and now-playing dialog
     * contexts.
     */
    private val radioNowPlayingDialogStyleState = RadioNowPlayingDialogStyleState()

    /**
     * Built this early because the now-playing dialog and dialog bind controllers take it
     * directly. Its two actions are lambdas, so they can name the dialog and navigation
     * controllers that are assigned further down.
     */
    private val radioRecordingDialogController: RadioRecordingDialogFragmentController = createRadioRecordingDialogController()

    /**
     * Hexadecimal form of the identity hash code, lower case and without padding: a hash of 255
     * gives "ff". The same string reaches the lifecycle, view and shared request contexts and the
     * companion's resolveEventTracker, so every context built for one instance carries one id.
     */
    private val fragmentInstanceId: String = Integer.toHexString(System.identityHashCode(this))

    /**
     * Central pager state: the view pager, adapter, search menu item, metadata view and fixed
     * metadata position. Most create… methods and param builders read it, and
     * getCurrentRadioStation resolves the station through its adapter.
     */
    private val pagerHostState = RadioPagerHostState()

    /**
     * Must come before every bound reference to isEmbeddedSingleTabMode and
     * persistCurrentLogicalTab, which appear in the create, view, pager chrome and navigation
     * controllers further down.
     */
    private val radioLogicalTabController: RadioLogicalTabFragmentController = createRadioLogicalTabController()

    /**
     * Declared before the child tabs controller, which takes it as its only action. Its ready
     * check and rebind callback call back into this fragment through helper methods.
     */
    private val radioLibraryTabRebindScheduler: RadioLibraryTabRebindScheduler = createRadioLibraryTabRebindScheduler()

    private val radioLibraryTabState = RadioLibraryTabState()

    /**
     * Numbered ControllerRunnable adapters wrap this controller in the pager chrome, UI callback
     * and view controllers, so it must be assigned before all of them.
     */
    private val radioChildTabsController: RadioChildTabsFragmentController = createRadioChildTabsController()

    /**
     * Shared between the transport playback context and the playback service context.
     */
    private val radioTransportInteractionState = RadioTransportInteractionState()

    /**
     * Pending station store shared by the mini-player, metadata, artwork, snapshot and UI callback
     * contexts.
     */
    private val pendingMiniStationStore = RadioMiniPlayerPendingStationStore()

    /**
     * Shared mini dialog state seen by the mini-player, transport, shared request, snapshot, UI
     * callback and now-playing lifecycle contexts.
     */
    private val sharedMiniDialogState = RadioSharedMiniDialogState()

    /**
     * Written through setPlayingState from the playback service controller; the transport
     * controller reads the same object.
     */
    private val radioPlaybackCallbackState = RadioPlaybackCallbackState()

    /**
     * Later controllers bind references such as acceptClick, isLoadingState and
     * resolveIsPlayingForUi to this controller, which fixes its place above all of them. Its own
     * context holds only state objects and lambdas.
     */
    private val radioTransportController: RadioTransportFragmentController = createRadioTransportController()

    /**
     * Handed only to the metadata controller's host context.
     */
    private val radioMetadataTraceLogger = RadioMetadataTraceLogger()

    /**
     * Its stationId is one of the three ids that isStationChange compares. The artwork, dialog,
     * overflow, snapshot and view contexts share the object.
     */
    private val metadataState = RadioMetadataState()

    /**
     * Its stationId is the strip's id in isStationChange; the sleep timer strip and snapshot
     * controllers share it.
     */
    private val stripSubtitleState = RadioStripSubtitleState()

    /**
     * Its stationId is the artwork id in isStationChange; the artwork and dialog contexts share
     * the same object.
     */
    private val artworkLookupState = RadioArtworkLookupState()

    /**
     * Artwork palette state read by the mini-player controller, the artwork palette context and
     * the theme background controller.
     */
    private val radioMiniArtworkState = RadioMiniArtworkState()

    /**
     * The bootstrap factory builds it from four state objects declared above. The mini-player host
     * controller wraps it later, so both work on the same view state.
     */
    private val miniPlayerFragmentController: RadioMiniPlayerFragmentController =
        RadioFragmentBootstrapControllerFactory.createMiniPlayerController(
            miniPlayerViewState,
            pendingMiniStationStore,
            sharedMiniDialogState,
            radioMiniArtworkState
        )

    /**
     * Resolved artwork, read by the artwork, dialog, bind and theme background contexts.
     */
    private val resolvedArtworkState = RadioResolvedArtworkState()

    /**
     * Shared radio request state, used only by the shared request controller.
     */
    private val sharedRadioRequestState = RadioSharedRadioRequestState()

    /**
     * resetVisualizerSpectrum and the overflow and now-playing dialog contexts all work on this
     * same visualizer state.
     */
    private val radioVisualizerState = RadioVisualizerState()

    /**
     * Comes after the transport controller because its effect and playback actions bind to
     * isLoadingState and shouldRunNowPlayingEffects.
     */
    private val radioNowPlayingDialogController: RadioNowPlayingDialogFragmentController = createRadioNowPlayingDialogController()

    /**
     * Needs radioTransportController assigned, since acceptClick is a bound reference; the bind
     * controller later takes this instance.
     */
    private val radioNowPlayingDialogTransportController: RadioNowPlayingDialogTransportFragmentController =
        createRadioNowPlayingDialogTransportController()

    /**
     * Content padding state, passed to the pager chrome and view contexts.
     */
    private val pagerPaddingState = RadioPagerContentPaddingState()

    /**
     * Holds the tab strip; buildRadioPageTransform and getPagerTabs read its tabs.
     */
    private val pagerTabState = RadioPagerTabState()

    /**
     * Several param builders read its appBarLayout with !!, so those builders may run only after
     * the app bar is bound.
     */
    private val radioAppBarState = RadioAppBarState()

    /**
     * Every action of the toolbar controller is a lambda, so it can be built before the pager
     * chrome and sleep timer controllers it calls.
     */
    private val radioToolbarController: RadioToolbarFragmentController = createRadioToolbarController()

    /**
     * Its providers and actions bind to radioLogicalTabController and radioToolbarController, both
     * declared above.
     */
    private val radioPagerChromeController: RadioPagerChromeFragmentController = createRadioPagerChromeController()

    /**
     * Needs the pager chrome and transport controllers above for its bound references and
     * adapters.
     */
    private val radioQueueNavigationController: RadioQueueNavigationFragmentController = createRadioQueueNavigationController()

    /**
     * Binds persistCurrentLogicalTab and refreshIfVisible, so both of those controllers must
     * already exist.
     */
    private val radioNavigationController: RadioNavigationFragmentController = createRadioNavigationController()

    /**
     * Binds the queue navigation controller's openMiniPlayerBrowseContext and the transport's
     * setTransportLoading.
     */
    private val radioSharedRequestController: RadioSharedRequestFragmentController = createRadioSharedRequestController()

    /**
     * Theme refresh state shared by the artwork palette context and the theme background
     * controller.
     */
    private val themeRefreshState = RadioThemeRefreshState()

    /**
     * Declared right before the metadata controller that takes it. The playback service,
     * lifecycle, toolbar and metadata callback param builders use the same listener state.
     */
    private val metadataListenerState = RadioMetadataListenerState()

    /**
     * Comes after the now-playing dialog controller because refreshIfVisible is a bound reference.
     * Many later controllers bind attachListener, detachListener, log and currentStationLabel to
     * this instance.
     */
    private val radioMetadataController: RadioMetadataFragmentController = createRadioMetadataController()

    /**
     * Created once, during construction, by the pager chrome controller. The same callback object
     * goes to the lifecycle pager context, the view pager context and the reactive subscription
     * params, so registering and unregistering refer to one instance.
     */
    private val pagerCallback: ViewPager2.OnPageChangeCallback = radioPagerChromeController.createPageChangeCallback()

    /**
     * One subscriptions object shared by the sleep timer strip, theme background and lifecycle
     * contexts. It also serves every pager rebuild made through
     * buildReactiveSubscriptionBindParams.
     */
    private val reactiveSubscriptions = RadioFragmentReactiveSubscriptions()

    private val radioSleepTimerStripController: RadioSleepTimerStripFragmentController = createRadioSleepTimerStripController()

    /**
     * Must exist before engagementPromoController, which receives it directly.
     */
    private val engagementPromoHost: RadioEngagementPromoCoordinator.Host = createEngagementPromoHost()

    private val engagementPromoController: RadioEngagementPromoFragmentController = createEngagementPromoController()

    /**
     * Built after the pager chrome and toolbar controllers, whose adapters and bound references
     * its actions use. The back press and host menu controllers below need it.
     */
    private val themeStudioController: RadioThemeStudioFragmentController = createThemeStudioController()

    /**
     * Combines the toolbar, navigation and theme studio controllers; radioToolbarHostMenuCallbacks
     * returns this instance.
     */
    private val radioToolbarHostMenuController: RadioToolbarHostMenuController =
        RadioFragmentHostControllerFactory.createToolbarHostMenuController(
            radioToolbarController,
            radioNavigationController,
            themeStudioController
        )

    /**
     * Binds themeStudioController::isOpen and close, so it has to follow the studio controller.
     */
    private val radioBackPressController: RadioBackPressFragmentController = createRadioBackPressController()

    /**
     * A non-null lifecycle controller. It is a different field from the nullable
     * radioLifecycleController that onCreateView and the legacy step methods check.
     */
    private val radioFragmentLifecycleController: RadioFragmentLifecycleController = createRadioFragmentLifecycleController()

    /**
     * Assembled from almost every other controller, so it sits near the end of the controller
     * chain; its create method lists the receivers it binds.
     */
    private val radioPlaybackServiceController: RadioPlaybackServiceFragmentController = createRadioPlaybackServiceController()

    /**
     * Wraps the dialog controller and the pager chrome controller in numbered adapters, so both
     * must be assigned first.
     */
    private val radioPlaybackUiCallbackController: RadioPlaybackUiCallbackFragmentController =
        createRadioPlaybackUiCallbackController()

    /**
     * Binds acceptClick, syncContextForTransportFromUi and setTransportLoading from the transport
     * and queue controllers.
     */
    private val sharedMiniPodcastController: RadioSharedMiniPodcastFragmentController = createSharedMiniPodcastController()

    /**
     * Builds the snapshots that buildRadioNowPlayingSnapshot returns.
     */
    private val radioNowPlayingSnapshotController: RadioNowPlayingSnapshotController = createRadioNowPlayingSnapshotController()

    /**
     * Binds hasMetadataForStation, currentStationLabel and log from the metadata controller; its
     * other dependencies are lambdas.
     */
    private val radioArtworkController: RadioArtworkFragmentController = createRadioArtworkController()

    /**
     * Wraps miniPlayerFragmentController and binds methods of the metadata, transport, pager
     * chrome and queue navigation controllers.
     */
    private val radioMiniPlayerHostController: RadioMiniPlayerHostController = createRadioMiniPlayerHostController()

    /**
     * Combines five controllers; radioPlaybackHostCallbacks returns this instance to the base
     * class.
     */
    private val radioPlaybackHostCallbackController: RadioPlaybackHostCallbackController =
        RadioFragmentHostControllerFactory.createPlaybackHostCallbackController(
            radioPlaybackServiceController,
            radioPlaybackUiCallbackController,
            radioQueueNavigationController,
            radioMiniPlayerHostController,
            radioTransportController
        )

    /**
     * Binds methods of the theme studio, toolbar and child tabs controllers.
     */
    private val radioThemeBackgroundController: RadioThemeBackgroundFragmentController = createRadioThemeBackgroundController()

    /**
     * Pairs the theme studio and theme background controllers; radioThemeStudioHostCallbacks
     * returns it.
     */
    private val radioThemeStudioHostController: RadioThemeStudioHostFragmentController =
        RadioFragmentHostControllerFactory.createThemeStudioHostController(
            themeStudioController,
            radioThemeBackgroundController
        )

    /**
     * Its render gate binds the transport's shouldRunNowPlayingEffects. Its UI actions wrap the
     * dialog and pager chrome controllers in adapters.
     */
    private val radioVisualizerController: RadioVisualizerFragmentController = createRadioVisualizerController()

    /**
     * Its state and actions bind toolbar and metadata methods; the bind controller below takes
     * this instance.
     */
    private val radioNowPlayingOverflowController: RadioNowPlayingOverflowFragmentController =
        createRadioNowPlayingOverflowController()

    /**
     * Needs the dialog transport and overflow controllers, which are declared above it.
     */
    private val radioNowPlayingDialogBindController: RadioNowPlayingDialogBindFragmentController =
        createRadioNowPlayingDialogBindController()

    /**
     * Takes the visualizer controller directly, so it must follow it.
     */
    private val radioFragmentCreateController: RadioFragmentCreateController = createRadioFragmentCreateController()

    /**
     * Most of its slots are numbered adapters over controllers declared above.
     */
    private val radioFragmentViewController: RadioFragmentViewController = createRadioFragmentViewController()

    /**
     * Receives this fragment and six controllers; radioFragmentHostCallbacks returns it.
     */
    private val radioFragmentHostCallbackController: RadioFragmentHostCallbackController =
        RadioFragmentHostControllerFactory.createFragmentHostCallbackController(
            this,
            radioFragmentCreateController,
            radioFragmentViewController,
            radioMiniPlayerHostController,
            radioVisualizerController,
            radioFragmentLifecycleController,
            radioBackPressController
        )

    /**
     * Its last argument routes overflow menu items to onOptionsItemSelected on this fragment,
     * through onOverflowItemSelected.
     */
    private val radioExternalHostController: RadioFragmentExternalHostController =
        RadioFragmentHostControllerFactory.createExternalHostController(
            radioChildTabsController,
            radioMiniPlayerHostController,
            radioNavigationController,
            radioToolbarController,
            engagementPromoController,
            radioPagerChromeController,
            RadioOverflowMenuPresenter.MenuItemHandler { item -> onOverflowItemSelected(this, item) }
        )

    /**
     * The palette providers and UI actions are lambdas; the metadata entries are bound references.
     * GLOBAL_RADIO_ARTWORK_URL_CACHE lives in the companion, so every instance of this fragment
     * shares one URL cache. The isAdded provider is read on each call, and palette use on screen
     * or in the mini player needs a host controller that answers true.
     */
    private fun createRadioArtworkController(): RadioArtworkFragmentController {
        return RadioArtworkFragmentController(
            RadioArtworkControllerContext(
                RadioArtworkStateContext(
                    RadioArtworkHostContext(
                        radioFragment,
                        GLOBAL_RADIO_ARTWORK_URL_CACHE,
                    ),
                    RadioArtworkMetadataStateContext(
                        metadataState,
                        artworkLookupState,
                    ),
                    RadioArtworkPaletteStateContext(
                        radioMiniArtworkState,
                        resolvedArtworkState,
                        themeRefreshState,
                    ),
                    RadioArtworkDialogStateContext(
                        radioNowPlayingDialogLifecycleState,
                        pendingMiniStationStore,
                    ),
                ),
                RadioArtworkProviders(
                    RadioArtworkContentProviders(
                        { radioPlaybackServiceBinding.service },
                        { buildRadioNowPlayingSnapshot() },
                        { radioMiniPlayerHostController?.currentSnapshotStationName() },
                        radioMetadataController::hasMetadataForStation,
                        radioMetadataController::currentStationLabel,
                    ),
                    RadioArtworkPaletteProviders(
                        { isAdded },
                        {
                            // Comparing with true makes a null controller count as false; the
                            // mini-player palette check below works the same way.
                            radioMiniPlayerHostController?.shouldUseArtworkPaletteOnScreen() == true
                        },
                        {
                            radioMiniPlayerHostController?.shouldUseArtworkPaletteForMiniPlayer() == true
                        },
                    ),
                ),
                RadioArtworkUiActions(
                    { title, subtitle ->
                        radioSleepTimerStripController.setSubtitle(title, subtitle)
                    },
                    radioMetadataController::log,
                    { immediate ->
                        radioThemeBackgroundController?.requestApply(immediate)
                    },
                    { radioThemeBackgroundController?.apply() },
                    { refreshNowPlayingDialog(this) },
                    { radioNowPlayingDialogController.postRefreshIfVisible() },
                ),
            ),
        )
    }

    /**
     * Every provider is read when the coordinator asks, so the host sees the fragment's current
     * state; the theme studio and chrome controllers are only reached from inside the lambdas.
     */
    private fun createEngagementPromoHost(): RadioEngagementPromoCoordinator.Host {
        return RadioEngagementPromoHostAdapter(
            { isAdded },
            {
                // The configuration is read on every call, so a rotation changes the answer
                // without rebuilding the host.
                val configuration = resources.configuration
                // True only for small screens turned sideways. A 411 dp phone in landscape gives
                // true; an 800 dp tablet in landscape, or any screen in portrait, gives false. The
                // companion's isExpandedLayout uses the opposite width test, 600 dp and up.
                configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE &&
                    configuration.smallestScreenWidthDp < 600
            },
            { themeStudioState.previewMode },
            { themeStudioController.hideAdSurfacesForPreview() },
            { engagementPromoState.container },
            { radioPagerChromeController.updateTabContentPadding() },
        )
    }

    /**
     * BANNER_ADS_ENABLED is the companion constant, false. engagementPromoHost is passed directly,
     * so it must already be assigned.
     */
    private fun createEngagementPromoController(): RadioEngagementPromoFragmentController {
        return RadioEngagementPromoFragmentController(
            RadioEngagementPromoFragmentControllerContext(
                radioFragment,
                engagementPromoState,
                BANNER_ADS_ENABLED,
                engagementPromoHost,
            ),
        )
    }

    /**
     * The literal 2 is the same value given to the logical tab and navigation contexts.
     * resolvePagerPositionForLogicalTab, getPagerFragment, isOpen and close are bound references,
     * so the pager chrome and theme studio controllers must exist first. Focusing a section goes
     * through a lambda.
     */
    private fun createRadioBackPressController(): RadioBackPressFragmentController {
        return RadioBackPressFragmentController(
            RadioBackPressControllerContext(
                RadioBackPressHostContext(
                    radioFragment,
                    "RadioFragment",
                ),
                RadioBackPressPagerContext(
                    pagerHostState,
                    2,
                    radioPagerChromeController::getPagerFragment,
                ),
                RadioBackPressThemeStudioActions(
                    themeStudioController::isOpen,
                    themeStudioController::close,
                ),
                RadioBackPressNavigationActions(
                    radioPagerChromeController::resolvePagerPositionForLogicalTab,
                    { section -> radioPagerChromeController.focusRadioSection(section) },
                ),
            ),
        )
    }

    /**
     * The host context carries the fragment and two trace tags. The rebind scheduler is passed
     * directly, so it must already be assigned.
     */
    private fun createRadioChildTabsController(): RadioChildTabsFragmentController {
        return RadioChildTabsFragmentController(
            RadioChildTabsControllerContext(
                RadioChildTabsHostContext(
                    radioFragment,
                    "RadioFragment",
                    "RADIO_NAV_TRACE",
                ),
                RadioChildTabsStateContext(
                    pagerHostState,
                    radioLibraryTabState,
                ),
                RadioChildTabsActions(
                    radioLibraryTabRebindScheduler,
                ),
            ),
        )
    }

    /**
     * The single-tab mode comes from radioLogicalTabController. Binding the local music service
     * goes through localMusicServiceBinding, which is set in its own declaration above.
     */
    private fun createRadioFragmentCreateController(): RadioFragmentCreateController {
        // The dialog effects and the local service bind are lambdas, so they read the dialog
        // controller and the binding only when the create controller calls them.
        return RadioFragmentCreateController(
            RadioFragmentCreateControllerContext(
                radioFragment,
                RadioFragmentCreateCollaborators(
                    radioVisualizerController,
                    radioRecordingDiscoveryHintController,
                ),
                RadioFragmentCreateConfig(
                    radioLogicalTabController::isEmbeddedSingleTabMode,
                ),
                RadioFragmentCreateActions(
                    { radioNowPlayingDialogController.scheduleEffects() },
                    { localMusicServiceBinding.bind(radioFragment) },
                ),
            ),
        )
    }

    /**
     * Alias of the binding's status labels, exposed to Java callers through
     * radioLocalMusicServiceLabels.
     */
    private val localMusicServiceStatusLabels = localMusicServiceBinding.statusLabels

    /**
     * Alias of the binding's poll task, exposed through runnableLocalMusicServiceRebuildPoll.
     */
    private val runLocalMusicServiceRebuildPoll = localMusicServiceBinding.pollTask

    /**
     * The view references below start null or unassigned. The param builders copy their current
     * values, so a builder that runs before the views are bound passes nulls.
     */
    private var tabsHost: FrameLayout? = null

    private var tabLayoutRadio: TabLayout? = null

    /**
     * Read directly by the search listener, toolbar delegate and resume builders. As a lateinit,
     * reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var searchView: ClearableAutoCompleteTextView

    private var searchViewContainer: FrameLayout? = null

    /**
     * Replaced through the setTabsForTitle lambdas and on search collapse. The param builders read
     * it through lambdas, so they see the latest list; a read before the first assignment throws.
     */
    private lateinit var tabsForTitle: List<TabStation>

    /**
     * The four toolbar buttons are lateinit and are read without checks by
     * buildRadioChromeRefreshParams and buildRadioToolbarControllerDelegateBindParams.
     */
    private lateinit var toolbarButtonMetadata: ImageButton

    private lateinit var toolbarButtonRequest: ImageButton

    private lateinit var toolbarButtonSleepTimer: ImageButton

    private lateinit var toolbarButtonTheme: ImageButton

    /**
     * The fixed promo banner views are lateinit like the toolbar buttons.
     */
    private lateinit var fixedEngagementPromoBanner: LinearLayout

    private lateinit var fixedEngagementPromoIcon: ImageView

    private lateinit var fixedEngagementPromoText: TextView

    private lateinit var fixedEngagementPromoSub: TextView

    /**
     * Written by the search listeners and the cleanup callback. Read by
     * syncViewPager2TouchCaptureForSearch and by the toolbar delegate's isSearchActive provider.
     */
    private var isSearchActive = false

    /**
     * Set to true in onCreateView and through the theme studio's setIsAppInForeground; the chrome
     * binding reads it through a provider.
     */
    private var isAppInForeground = false

    /**
     * Starts true; the reactive subscriptions read it through a provider.
     */
    private var isActivityResumed = true

    /**
     * Copied into each lifecycle hooks bundle when one is built.
     */
    private var visualizerView: View? = null

    /**
     * While this is null, onCreateView hands view creation to the base class and
     * onCreateOptionsMenu falls back to super. The step methods that use !! on it throw
     * NullPointerException.
     */
    private var radioLifecycleController: RadioFragmentLifecycleController? = null

    private var toolbarTitleText: TextView? = null

    private var toolbarSubtitleText: TextView? = null

    private var toolbarTitleScroll: HorizontalScrollView? = null

    /**
     * Kept apart from handler, so removing callbacks here touches only the title scroll and its
     * pauses.
     */
    private val toolbarScrollHandler = Handler()

    /**
     * Loops a toolbar title that is wider than its scroll view: hold at the left for 1000 ms,
     * scroll to the right end, hold for 1500 ms, jump back to the left, hold for 1000 ms, then run
     * again. Nothing in this class posts it; it is handed out with toolbarScrollHandler in
     * buildRadioChromeBindParams. With the normal 10000 ms animation one cycle lasts about 13.5 s,
     * plus the frame waits of scroll.post.
     */
    private val toolbarScrollRunnable: Runnable = object : Runnable {
        override fun run() {
            // Returns without reposting when no scroll view is bound, which ends the loop until
            // the runnable is posted again.
            val scroll = toolbarTitleScroll ?: return
            val title = toolbarTitleText
            // Measures inside a post to the view, so the title and the scroll view are read after
            // layout.
            scroll.post {
                // A 900 px title in a 600 px scroll view gives maxScroll 300. A null title, or one
                // that fits, gives zero or less; then nothing is scheduled, and the loop stops
                // there.
                val maxScroll = (title?.width ?: 0) - scroll.width
                if (maxScroll > 0) {
                    // Force the layout to the left
                    scroll.scrollTo(0, 0)

                    // Pause on the FIRST letter (left) for a comfortable reading time
                    toolbarScrollHandler.postDelayed({
                        // If an interaction was recorded less than 3500 ms ago, the whole runnable
                        // is posted again after 1000 ms instead of animating. Inside this lambda,
                        // this refers to the anonymous Runnable.
                        if (System.currentTimeMillis() - lastUserInteractTimeMs < 3500) {
                            toolbarScrollHandler.postDelayed(this, 1000L)
                            return@postDelayed
                        }

                        // Animates the scrollX property, which ObjectAnimator sets through
                        // setScrollX, from 0 to maxScroll.
                        val scrollAnimator = android.animation.ObjectAnimator.ofInt(scroll, "scrollX", 0, maxScroll)
                        // Low RAM mode scales the duration with the distance and returns to the
                        // left through frame callbacks instead of a direct jump.
                        if (RadioFragment.isLowRamMode()) {
                            // 40 ms per pixel, kept between 3000 and 15000 ms. maxScroll 300 gives
                            // 12000 ms; 50 gives 2000, raised to 3000; 500 gives 20000, cut to
                            // 15000.
                            val duration = (maxScroll * 40L).coerceIn(3000L, 15000L)
                            scrollAnimator.duration = duration

                            scrollAnimator.addListener(object : android.animation.AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: android.animation.Animator) {
                                    // Pause on the LAST letter (right) for a comfortable reading time
                                    toolbarScrollHandler.postDelayed({
                                        // The same interaction check as before the animation: a
                                        // recent interaction restarts the whole cycle after 1000
                                        // ms.
                                        if (System.currentTimeMillis() - lastUserInteractTimeMs < 3500) {
                                            toolbarScrollHandler.postDelayed(this@RadioFragmentBaseLegacy.toolbarScrollRunnable, 1000L)
                                            return@postDelayed
                                        }

                                        // Each frame checks the position. Away from 0, it snaps
                                        // back and schedules the next cycle; at 0, it moves one
                                        // step right and asks for another frame.
                                        scroll.postOnAnimation(object : Runnable {
                                            override fun run() {
                                                // One sixtieth of the distance, at least 1 px:
                                                // maxScroll 300 gives 5 px and maxScroll 40 gives 1
                                                // px.
                                                val step = (maxScroll / 60).coerceAtLeast(1)
                                                val current = scroll.scrollX

                                                // Right after the animator ends, scrollX equals
                                                // maxScroll, so the first frame normally takes this
                                                // branch and resets.
                                                if (current > 0) {
                                                    scroll.scrollTo(0, 0)
                                                    toolbarUserHasScrolled = false
                                                    // Pause on the FIRST letter again before restarting the loop
                                                    toolbarScrollHandler.postDelayed(this@RadioFragmentBaseLegacy.toolbarScrollRunnable, 1000L)
                                                } else {
                                                    // Reached only when scrollX is 0; the next frame
                                                    // then sees a positive position and resets.
                                                    scroll.scrollBy(step, 0)
                                                    scroll.postOnAnimation(this)
                                                }
                                            }
                                        })
                                    }, 1500L)
                                }
                            })
                        } else {
                            // A fixed duration whatever the distance: 300 px moves at 30 px per
                            // second, 1000 px at 100 px per second.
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
                        // Starts only after the 1000 ms hold at the left and the interaction
                        // check. The listener added above decides what follows the end of the
                        // animation.
                        scrollAnimator.start()
                    }, 1000L)
                }
            }
        }
    }

    /**
     * Compared with System.currentTimeMillis in every interaction check of the scroll loop; any
     * value less than 3500 ms old postpones the scroll.
     */
    private var lastUserInteractTimeMs: Long = 0L

    /**
     * Reset to false each time the loop returns to the left edge.
     */
    private var toolbarUserHasScrolled: Boolean = false

    private val selectStationOnGpsMainLatch = java.util.concurrent.atomic.AtomicBoolean(false)

    /**
     * Public entry for other classes; the pager chrome controller does the lookup by station name.
     */
    fun focusTabByStationName(stationName: String?) {
        radioPagerChromeController.focusTabByStationName(stationName)
    }

    @Suppress("DEPRECATION")
    private fun setupGlobalTouchListener(view: View) {
        // Builds fresh bind params on each call, so the app bar state gets the toolbar, tab layout
        // and pager held at that moment.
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
     * Takes a snapshot of the current view references, nullable ones included, plus callbacks into
     * this fragment. onIsChangingConfig writes the reported flag into
     * lastToolbarChangingConfigurations.
     */
    private fun buildRadioChromeBindParams(): RadioChromeBindParams {
        return RadioChromeBindParams(
            fragment = this,
            activity = activity,
            rootFrame = radioPagerChromeController.rootFrame,
            toolbar = toolbarActionState.toolbar,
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
     * Applies the mini-player chrome, hides the visualizer, then themes the tab module. The last
     * step builds params with appBarLayout!!, so it throws NullPointerException before the app bar
     * is bound.
     */
    private fun applyThemeToTabsWithMiniPlayerHost() {
        applyFixedMiniPlayerChromeFromTheme()
        hideVisualizerForLifecycle(this)
        themeSurfaceState.applyThemeToTabsModule(buildRadioLegacyThemeSurfaceBindParams())
    }

    @Suppress("DEPRECATION")
    private fun applyTheme(view: View) {
        // Only below Lollipop (API 21) is the background tinted with the current primary color; on
        // newer versions this does nothing. mutate gives this view its own drawable state, so the
        // color filter does not spread to other views that share the same drawable.
        val bg = view.background
        if (bg != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            bg.mutate().setColorFilter(
                ThemeStorage.getCurrentPrimaryColor(this),
                android.graphics.PorterDuff.Mode.MULTIPLY
            )
        }
    }

    /**
     * Hands the cleanup every callback it may need. Pager rebuilds use freshly built reactive
     * params, and setSearchActive clears the flag that syncViewPager2TouchCaptureForSearch reads,
     * so the pager can take swipes again once touch capture is synced.
     */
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


    /**
     * The metadata entry points from here on forward straight to the metadata controller, with no
     * checks or state of their own.
     */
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

    /**
     * The shared request entry points below forward unchanged to the shared request controller.
     */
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

    /**
     * Reads appBarLayout with !! and the four lateinit toolbar buttons, so it throws if run before
     * the app bar and buttons are bound. Both miniPlayerView and fixedMiniPlayerContent receive
     * the strip view.
     */
    private fun buildRadioChromeRefreshParams(): RadioChromeRefreshParams {
        return RadioChromeRefreshParams(
            activity = activity,
            appBarLayout = radioAppBarState.appBarLayout!!,
            toolbar = toolbarActionState.toolbar,
            viewPager = pagerHostState.viewPager,
            tabLayout = tabLayoutRadio,
            tabsHost = tabsHost,
            scrollBehavior = pagerHostState.scrollBehavior,
            toolbarForegroundView = pagerHostState.toolbarForegroundView,
            currentGalleryImageView = pagerHostState.currentGalleryImageView,
            stationAvatarStack = pagerHostState.stationAvatarStack,
            searchViewContainer = searchViewContainer,
            miniPlayerView = miniPlayerViewState.stripView,
            fixedMiniPlayerHost = miniPlayerViewState.playLayout,
            fixedMiniPlayerContent = miniPlayerViewState.stripView,
            miniPlayButton = miniPlayerViewState.playPauseButton,
            miniNextButton = miniPlayerViewState.nextButton,
            miniPrevButton = miniPlayerViewState.previousButton,
            toolbarTitleText = toolbarTitleText,
            toolbarSubtitleText = toolbarSubtitleText,
            toolbarButtonMetadata = toolbarButtonMetadata,
            toolbarButtonRequest = toolbarButtonRequest,
            toolbarButtonSleepTimer = toolbarButtonSleepTimer,
            metadataListenerState = metadataListenerState,
            searchMenuItem = pagerHostState.searchMenuItem,
            onUpdateFixedMiniPlayerVisibility = ::updateFixedMiniPlayerVisibility,
            onClearSearchFields = { radioToolbarController.clearSearchFields(pagerHostState) },
            onRemoveEdgeToEdgeOverlayAndSpacer = { radioPagerChromeController.removeEdgeToEdgeOverlayAndSpacer() },
            onSetLibraryPagerBottomInset = { radioPagerChromeController.setLibraryPagerBottomInset(it) }
        )
    }


    /**
     * Both refresh calls build a new param object each time, so they act on the current views.
     */
    private fun refreshFixedChromeLayout() {
        radioAppBarState.refreshFixedChromeLayout(buildRadioChromeRefreshParams())
    }

    private fun applyFixedAppBarPrimaryBackground() {
        radioAppBarState.applyFixedAppBarPrimaryBackground(buildRadioChromeRefreshParams())
    }

    private fun showIntroductionForSplitView() {
        radioSharedRequestController.showIntroductionForSplitView()
    }


    /**
     * The last configuration-change flag reported through the chrome bind params.
     */
    private var lastToolbarChangingConfigurations: Boolean = false

    /**
     * The default argument is evaluated on each call, so a call without an argument uses the fixed
     * metadata position current at that moment.
     */
    private fun shouldUseCollapsedFixedChrome(targetPosition: Int = pagerHostState.fixedMetadataPosition): Boolean {
        return radioPagerChromeController.shouldUseCollapsedFixedChrome(targetPosition)
    }

    /**
     * The parameter is the deprecated system UI visibility flag set, passed through as an Int.
     */
    @Suppress("DEPRECATION")
    private fun updateFixedMiniPlayerCollapseForScroll(systemUiVisibility: Int) {
        radioPagerChromeController.updateFixedMiniPlayerCollapseForScroll(systemUiVisibility)
    }

    @JvmField
    val radioLocalMusicServiceLabels: RadioLocalMusicServiceStatusLabels? = localMusicServiceStatusLabels


    /**
     * Likewise for the poll task: Java callers get the binding's own Runnable.
     */
    @JvmField
    val runnableLocalMusicServiceRebuildPoll: Runnable? = runLocalMusicServiceRebuildPoll




    /**
     * Returns null when the pager has no adapter or no view pager. Otherwise it returns the
     * adapter's station at the current page, so with page 3 selected it calls getStationAt(3).
     */
    fun getCurrentRadioStation(): Station? {
        val adapter = pagerHostState.adapter ?: return null
        val position = pagerHostState.viewPager?.currentItem ?: return null
        return adapter.getStationAt(position)
    }

    /**
     * Builds the lifecycle controller from the fragment's current state. Bound references such as
     * radioMetadataController::attachListener evaluate their receiver right here. So
     * every lateinit they touch, including fragmentInstanceId, metadataListenerState,
     * reactiveSubscriptions, pagerHostState, pagerTabState, radioAppBarState and the controllers,
     * must already be assigned, or this throws UninitializedPropertyAccessException. Lambdas using
     * `?.`, in contrast, read the nullable controllers each time they are invoked.
     */
    private fun createRadioFragmentLifecycleController() = RadioFragmentLifecycleController(
        RadioFragmentLifecycleControllerContext(
            radioFragment,
            RadioLifecycleStateContext(
                RadioLifecycleIdentityContext(
                    "RadioFragment",
                    "RADIO_NAV_TRACE",
                    fragmentInstanceId,
                    handler
                ),
                RadioLifecycleInteractionStateContext(
                    metadataListenerState,
                    engagementPromoState,
                    toolbarActionState,
                    reactiveSubscriptions
                ),
                RadioLifecyclePagerStateContext(
                    pagerHostState,
                    pagerTabState,
                    pagerCallback,
                    radioLibraryTabRebindScheduler
                ),
                RadioLifecycleSurfaceStateContext(
                    radioAppBarState,
                    fixedShortcutState,
                    miniPlayerViewState,
                    themeSurfaceState,
                    themeStudioState
                ),
                RadioLifecycleServiceProviders(
                    { radioPlaybackServiceBinding.service }
                )
            ),
            RadioLifecyclePlaybackActions(
                RadioLifecycleMiniPlayerPlaybackActions(
                    { radioMiniPlayerHostController?.refreshCurrentSong() },
                    radioMetadataController::attachListener,
                    { radioPlaybackServiceController?.syncPlaybackStateFromService() },
                    { radioMiniPlayerHostController?.syncPlayPauseFromServiceOnResume() }
                ),
                RadioLifecycleNowPlayingPlaybackActions(
                    radioNowPlayingDialogController::refreshIfVisible,
                    radioNowPlayingDialogController::scheduleEffects,
                    radioSharedRequestController::consumePendingSharedRadioRequest
                ),
                RadioLifecycleServicePlaybackActions(
                    { radioPlaybackServiceBinding.prepare(radioPlaybackServiceController) },
                    { radioPlaybackServiceBinding.ensureReady(activity) }
                )
            ),
            RadioLifecycleUiActions(
                RadioLifecycleHostActions(
                    radioSharedRequestController::registerAsNowPlayingRequestHost,
                    { setHasOptionsMenu(true) },
                    radioSharedRequestController::consumePendingSharedNowPlayingDialogRequest
                ),
                RadioLifecycleToolbarActions(
                    radioToolbarController::bindToolbarAsActionBar,
                    radioToolbarController::resolveToolbarMenuColor,
                    radioToolbarController::applyCustomToolbarActionTint
                ),
                RadioLifecycleSubscriptionActions(
                    { radioThemeBackgroundController?.subscribeThemeChanges() },
                    { radioSleepTimerStripController.subscribe() },
                    {
                        // The callback registered is the dialog controller's refresh, bound at
                        // construction time. Unregistering happens in the cleanup actions below.
                        radioVisualizerController?.registerPreferenceListener(
                            radioNowPlayingDialogController::refreshIfVisible
                        )
                    }
                ),
                RadioLifecycleVisualActions(
                    { radioVisualizerController?.syncModeFromPrefs(false) },
                    { radioThemeBackgroundController?.requestApply(false) },
                    { radioVisualizerController?.hideForLifecycle() },
                    { engagementPromoController.updateVisibility() },
                    { radioVisualizerController?.updateAnchor() },
                    { radioPlaybackServiceController?.refreshForegroundEntry("fragment_on_resume") }
                ),
                RadioLifecyclePagerActions(
                    radioPagerChromeController::syncRadioTabVisibility,
                    radioPagerChromeController::updateTabContentPadding,
                    radioPagerChromeController::resolveLogicalTabForPagerPosition,
                    { section -> radioPagerChromeController.focusRadioSection(section) },
                    radioPagerChromeController::scheduleBottomInsetRefreshPasses
                )
            ),
            RadioLifecycleCleanupActions(
                RadioLifecycleHostCleanupActions(
                    radioSharedRequestController::unregisterAsNowPlayingRequestHost
                ),
                RadioLifecycleUiCleanupActions(
                    themeStudioController::close,
                    { radioVisualizerController?.unregisterPreferenceListener() },
                    { radioNowPlayingDialogController.dismiss(false) },
                    radioNowPlayingDialogController::cancelEffects
                ),
                RadioLifecycleServiceCleanupActions(
                    radioMetadataController::detachListener,
                    { radioPlaybackServiceController?.release(true) },
                    localMusicServiceController::unbind
                )
            )
        )

    )


    /**
     * A detached fragment has no activity and counts as finishing, so this returns true both when
     * the activity is finishing and when there is none.
     */
    private fun radioIsActivityFinishingForDelegates(): Boolean {
        val act = activity ?: return true
        return act.isFinishing
    }

    /**
     * Reads the lateinit search view and toolbar buttons directly, so it may run only after they
     * are bound. The dialog callbacks and isSearchActive are lambdas and read their state when
     * called.
     */
    private fun buildRadioToolbarControllerDelegateBindParams(): RadioToolbarControllerDelegateBindParams {
        return RadioToolbarControllerDelegateBindParams(
            context = context,
            searchMenuItem = pagerHostState.searchMenuItem,
            searchView = searchView,
            toolbar = toolbarActionState.toolbar,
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

    /**
     * The activity result params read this through a lambda.
     */
    private fun radioThemeStudioControllerMobilePortrait(): Boolean {
        return themeStudioController.mobilePortrait()
    }

    var filteredTabIndex = 0

    /**
     * Both wrappers below handle null: onRadioActivityResult then does nothing, and
     * radioActivityResultShouldReselect returns false.
     */
    private var radioActivityResult: RadioActivityResultHandler? = null

    /**
     * Mixes values and providers. context and pagerHostState are taken now; the activity,
     * attachment, fragment manager and tab list are read through lambdas when used.
     * reloadTabsFragment forwards whatever params it receives to the pager rebuild.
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
     * Forwards the request code, result code and data unchanged.
     */
    private fun onRadioActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        radioActivityResult?.onRadioActivityResult(requestCode, resultCode, data)
    }

    private fun radioActivityResultShouldReselect(): Boolean {
        return radioActivityResult?.radioActivityResultShouldReselect == true
    }

    private var radioMetadataCallback: RadioMetadataCallback? = null

    /**
     * Takes the views as they are now, so params already built do not see a later rebind of the
     * title texts or the metadata view.
     */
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
     * On the legacy path, this first tries a cached view or a group container and returns it as
     * is. Only otherwise does it inflate tab_fragment and bind in a fixed order: configuration
     * cache, pager chrome, mini player, metadata surface, saved state, pager chrome refresh, host
     * accent and finally the back press handler.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The legacy steps below need radioLifecycleController, which nothing assigns: without it the
        // controller path of RadioFragmentCallbackBase builds the view.
        if (radioLifecycleController == null) return super.onCreateView(inflater, container, savedInstanceState)!!
        // Both flags are set before any binding, so the chrome binding's value and provider for
        // isAppInForeground both see true.
        isAppInForeground = true
        isActivityResumed = true

        val parent = container
        // With a container, a cached view may be reused; without one, a group container for
        // RADIO_PAGE_ALL is inflated. Either way a non-null result is returned at once, and none
        // of the binding below runs.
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
        if (existing != null) {
            return existing
        }

        // attachToRoot is false, so the container attaches the returned view itself.
        val view = inflater.inflate(R.layout.tab_fragment, container, false)
        // Seeds the configuration cache and UI before the pager chrome reads any of it.
        radioLifecycleController!!.bindConfigurationCacheAndSeedUi(view)
        // The pixel sizes below truncate density times dp. At density 2.625 the 8 dp spacing
        // becomes 21 px, the 16 dp radius 42 px and the 20 dp minimum bottom 52 px.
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
                    // parentFragmentManager throws IllegalStateException when the fragment is not
                    // associated with a manager; the provider turns that into null.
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
            createMiniPlayerWidgetController = { radioPlaybackServiceController?.prepareServiceAndPlayer() },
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

        // Runs after the chrome binding, so the mini player is set up inside views that already
        // exist.
        radioMiniPlayerHostController?.setUpMiniPlayer()

        radioMetadataController.bindSurfaceAndLogo()

        // Restores saved state only after all views are bound, so the restored values land on real
        // views.
        radioLifecycleController!!.restorePersistedStateAndUi(savedInstanceState)

        // The body shift is the tab strip height in pixels, or 0 without a strip.
        radioPagerChromeController.refreshPagerChromeAfterCreateView(
            tabAppearanceBodyShift = buildRadioPageTransform.getTabAppearanceBodyShift()
        )
        // The accent is the theme's current dark color for the attached activity.
        themeStudioController.applyHostAccent(ThemeStorage.getCurrentDarkColor(activity))

        // Attached last, after every view it may touch has been bound.
        radioLifecycleController!!.attachBackPressHandler()

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The base class saves first; the legacy controller, when present, adds its entries to the
        // same bundle.
        super.onSaveInstanceState(outState)
        radioLifecycleController?.saveInstanceState(outState)
    }

    private fun buildRadioChromeResumeParams(): RadioChromeResumeParams {
        // Like the refresh params, this reads appBarLayout with !! and the lateinit searchView.
        // The top inset callback reads the app bar elevation when it runs, not when the params are
        // built.
        return RadioChromeResumeParams(
            activity = activity,
            appBarLayout = radioAppBarState.appBarLayout!!,
            toolbar = toolbarActionState.toolbar,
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
        // Copies the current visualizer view and the shared pager state and controller.
        return RadioLifecycleHooksBundle(visualizer = visualizerView, pagerHostState = pagerHostState, radioPagerChromeController = radioPagerChromeController)
    }

    private fun buildRadioLegacyThemeSurfaceBindParams(): RadioLegacyThemeSurfaceBindParams {
        // Needs the app bar bound, since appBarLayout is read with !!.
        return RadioLegacyThemeSurfaceBindParams(
            fragment = this,
            activity = activity,
            appBarLayout = radioAppBarState.appBarLayout!!,
            viewPager = pagerHostState.viewPager,
            pagerHostState = pagerHostState,
            tabLayoutRadio = tabLayoutRadio,
            tabsHost = tabsHost,
            radioPagerChromeController = radioPagerChromeController,
            engagementPromoController = engagementPromoController,
            miniPlayerLayout = miniPlayerViewState.playLayout,
            miniPlayButton = miniPlayerViewState.playPauseButton,
            miniNextButton = miniPlayerViewState.nextButton,
            miniPrevButton = miniPlayerViewState.previousButton,
            lyricsButton = miniPlayerViewState.lyricsButton,
            libraryBottomInsetSpacer = miniPlayerViewState.libraryBottomInsetSpacer
        )
    }

    private fun buildRadioThemeStudioControllerBindParams(): RadioThemeStudioControllerBindParams {
        // Throws IllegalStateException when the fragment has no view. isAdded is copied as a value
        // at build time, while the other state is reached through callbacks; applyHostAccent
        // resolves the dark color each time it runs.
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
        // Throws NullPointerException while radioLifecycleController is null.
        radioLifecycleController!!.setUpUi(savedInstanceState)
    }

    private fun buildReactiveSubscriptionBindParams(): ReactiveSubscriptionBindParams {
        // radioActivityResult and tabLayoutRadio are copied as they are now. setTabLayoutRadio
        // writes the field, so params built earlier keep the old layout. tabsForTitle, attachment
        // and resume state are read through providers, and viewPagerId is read from the pager
        // immediately.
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
            viewPagerId = pagerHostState.viewPager.id
        )
    }

    private fun findFilterPosition(name: String?, radioTab: List<TabStation>): Int {
        return radioPagerChromeController.findFilterPosition(name, radioTab)
    }

    /**
     * Selecting the page for a position is left entirely to the pager chrome controller.
     */
    private fun setCurrentTabFragment(position: Int) {
        radioPagerChromeController.setCurrentTabFragment(position)
    }

    private fun onNowPlayingDismissed() {
        radioNowPlayingDialogController.onNowPlayingDismissed()
    }

    /**
     * Each call builds new reactive params, so the subscriptions see the current views and tab
     * list.
     */
    private fun updateFixedShortcutItems() {
        reactiveSubscriptions.updateFixedShortcutItems(buildReactiveSubscriptionBindParams())
    }

    private fun bindShortcutListeners() {
        reactiveSubscriptions.bindShortcutListeners(buildReactiveSubscriptionBindParams())
    }

    /**
     * The subtitle text for a station comes from the reactive subscriptions object.
     */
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
        // The Elvis falls back to super only when the controller is null. Otherwise the call
        // returns Unit, which is not null, so exactly one of the two paths runs.
        radioLifecycleController?.onCreateOptionsMenu(menu, inflater) ?: super.onCreateOptionsMenu(menu, inflater)
    }

    private fun authorizeTrackSelectionInStudio(): Boolean {
        // Builds theme studio params, so it throws when the fragment has no view.
        return themeStudioController.authorizeSharedRadioTrackSelectionFromStudio(buildRadioThemeStudioControllerBindParams())
    }



    private fun onRadioSleepTimerStripState(state: RadioSleepTimerBus.State) {
        radioSleepTimerStripController.onRadioSleepTimerStripState(state)
    }

    private fun applyThemeIfPending() {
        // These legacy steps all dereference radioLifecycleController with !!. They throw
        // NullPointerException while it is null, the same condition under which onCreateView uses
        // the base class.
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
        // The mini-player host steps below use ?. on the host controller, which is assigned during
        // construction.
        radioMiniPlayerHostController?.updateFixedMiniPlayerVisibility()
    }

    private fun hideFixedMiniPlayerForLifecycle() {
        radioMiniPlayerHostController?.hideFixedMiniPlayerForLifecycle()
    }

    private fun detachFixedMiniPlayerControlsIfNeeded() {
        radioMiniPlayerHostController?.detachFixedMiniPlayerControlsIfNeeded()
    }

    private fun applyStatusBarForCurrentState(reason: String) {
        // The reason string passes through unchanged.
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
        // Dismisses with false, the same call the lifecycle cleanup and the mini-player navigation
        // make.
        radioNowPlayingDialogController.dismiss(false)
    }

    /**
     * Measures for the legacy chrome: the tab strip's height shifts the pager body, and the app
     * bar's elevation is the depth of the effect layer.
     */
    private val buildRadioPageTransform = object {
        // A 144 px tab strip gives 144f; no strip gives 0f.
        fun getTabAppearanceBodyShift(): Float = (pagerTabState.tabs?.height ?: 0).toFloat()

        // An app bar elevation of 8 px gives 8f; no app bar gives 0f.
        fun getterEffectLayerDepth(): Float = radioAppBarState.appBarLayout?.elevation ?: 0f
    }

    private fun ensureTwoRowTabBarForSearch() {
        // Only makes the tab layout visible, and does nothing when no tab layout is bound.
        tabLayoutRadio?.visibility = View.VISIBLE
    }

    private fun updateTitleAlpha(alpha: Float) {
        // The title and subtitle always share one alpha.
        toolbarTitleText?.alpha = alpha
        toolbarSubtitleText?.alpha = alpha
    }

    private fun updateToolbarTexts() {
        radioToolbarController.updateRadioToolbarTitle()
    }

    /** The pager takes no swipes while the search field is open. */
    private fun syncViewPager2TouchCaptureForSearch() {
        pagerHostState.viewPager?.isUserInputEnabled = !isSearchActive
    }

    private fun snapPagerStripAndHostChromeForTabCountChange(tabCount: Int) {
        radioPagerChromeController.syncRadioTabVisibility()
        radioPagerChromeController.updateTabContentPadding()
    }

    private fun reloadTabsWithThemeChange(onTabsLoaded: () -> Unit) {
        // Requests an immediate theme apply, then runs the callback right away in the same call.
        radioThemeBackgroundController.requestApply(true)
        onTabsLoaded()
    }

    private fun adjustMiniPlayerLayoutBottomForSplitMode() {
        // The split-mode adjustment is a scheduled bottom inset refresh on the pager chrome.
        radioPagerChromeController.scheduleRadioBottomInsetRefresh()
    }

    private fun applyHostAccent(color: Int) {
        // The host accent is applied as the custom tint of the toolbar actions.
        radioToolbarController.applyCustomToolbarActionTint(color)
    }


    // Wires the fragment's state holders and controller callbacks into its view controller.
    private fun createRadioFragmentViewController(): RadioFragmentViewController {
        // The fragment is resolved once through the radioFragment cast. Task numbers 8 to 18
        // passed here share their numbers with the companion's runQueuedAction8 to
        // runQueuedAction18. In order, those call handleMiniPlayerClick, the three shared podcast
        // handlers, the play-pause sync, visualizer mode, theme background, visualizer hide, the
        // two service steps and the upgrade paywall.
        val fragment: RadioFragment = radioFragment
        // The integer passed with each adapter is what tells otherwise identical adapters apart.
        // RadioFragmentTask on this fragment appears with 8 through 18. Moving an adapter to
        // another slot or changing its number changes which action that slot runs. Nullable
        // controllers such as radioPagerChromeController and radioVisualizerController are handed
        // to adapters as they are, with no null check here.
        return RadioFragmentViewController(RadioFragmentViewControllerContext(fragment, RadioViewStateContext(RadioViewIdentityContext("RadioFragment", "RADIO_NAV_TRACE", "INSET_TRACE", fragmentInstanceId), RadioViewPagerStateContext(pagerHostState, radioLibraryTabState, pagerTabState, pagerPaddingState, pagerCallback), RadioViewChromeStateContext(radioAppBarState, toolbarActionState, fixedShortcutState, themeSurfaceState, themeStudioState), RadioViewContentStateContext(radioVisualizerState, miniPlayerViewState, engagementPromoState, metadataState), RadioViewConfigContext(false, RadioTabSupplier(radioLogicalTabController, 0), radioLogicalTabController::isEmbeddedSingleTabMode)), RadioViewActions(RadioViewToolbarActions(RadioViewToolbarMenuActions(ToolbarActionFunction(radioToolbarController) as java.util.function.Function<View, String>, RadioNavigationAction(radioNavigationController, 1), RadioFragmentTask(this, 18), ConsumerDispatcher(1, this) as java.util.function.Consumer<View>, radioToolbarController::ensureToolbarActionsTouchable), RadioViewToolbarChromeActions(radioToolbarController::updateInnerPagerGestureMode, radioToolbarController::updateRadioToolbarTitle, radioToolbarController::applyLayoutMode, ConsumerDispatcher(2, radioToolbarController) as java.util.function.Consumer<View>)), RadioViewMiniPlayerActions(RadioViewMiniPlayerChromeActions(radioPagerChromeController::shouldShowLegacyRadioMiniStrip, RadioFragmentTask(this, 8), radioMetadataController::openLyricsSearch, RadioPagerChromeTask(radioPagerChromeController, 4)), RadioViewMiniPlayerTransportActions(ClickRouter(13, radioTransportController), RadioFragmentTask(this, 9), RadioFragmentTask(this, 10), RadioFragmentTask(this, 11), RadioFragmentTask(this, 12))), RadioViewPagerActions(RadioViewPagerContentActions(ControllerRunnable(radioChildTabsController, 4), RadioPagerChromeTask(radioPagerChromeController, 5)), RadioViewPagerNavigationActions(RadioTabSupplier(radioLogicalTabController, 1), IntUnaryFunction(0, radioPagerChromeController), IntUnaryFunction(1, radioPagerChromeController), radioLogicalTabController::persistCurrentLogicalTab, radioPagerChromeController::notifyUnifiedPagerSwipeOwner), RadioViewPagerSetupActions(RadioPagerChromeTask(radioPagerChromeController, 6), RadioPagerChromeTask(radioPagerChromeController, 7), RadioPagerChromeTask(radioPagerChromeController, 8), ControllerRunnable(radioChildTabsController, 5))), RadioViewSetupActions(RadioBackPressThemeStudioAction(themeStudioController, 2), radioVisualizerController::updateAnchor, engagementPromoController::setup, RadioFragmentTask(this, 13), RadioFragmentTask(this, 14), RadioFragmentTask(this, 15)), RadioViewPlaybackActions(RadioFragmentTask(this, 16), RadioFragmentTask(this, 17)))))
    }

    /**
     * The helpers from here on take the fragment as base. The companion entry points call them
     * with the same instance as receiver and argument, and they reach the controllers through
     * base.
     */
    private fun showUpgradePaywallFromTopAction(base: RadioFragmentBaseLegacy) {
        base.radioToolbarController.showUpgradePaywall("top_action")
    }

    private fun showOverflowMenuFromToolbar(base: RadioFragmentBaseLegacy, anchorView: View) {
        // Opens the overflow menu anchored to the clicked view, passing false, and routes each
        // selected item to onOptionsItemSelected.
        base.radioToolbarController.showOverflowMenu(anchorView, false, RadioOverflowMenuPresenter.MenuItemHandler { item -> onOverflowItemSelected(base, item) })
    }

    private fun onOverflowItemSelected(base: RadioFragmentBaseLegacy, item: MenuItem): Boolean {
        return base.onOptionsItemSelected(item)
    }

    private fun handleMiniPlayerClick(base: RadioFragmentBaseLegacy) {
        if (base.radioMiniPlayerHostController != null) {
            base.radioMiniPlayerHostController.handleClick()
        }
    }

    /**
     * The three shared podcast handlers are the view controller's transport tasks 9, 10 and 11.
     */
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
     * Reached through task 12 in the view controller's mini-player transport actions.
     */
    private fun syncMiniPlayerPlayPauseOnResume(base: RadioFragmentBaseLegacy) {
        if (base.radioMiniPlayerHostController != null) {
            base.radioMiniPlayerHostController.syncPlayPauseFromServiceOnResume()
        }
    }

    /**
     * Applies the mode with false, as setup step 13.
     */
    private fun applyVisualizerMode(base: RadioFragmentBaseLegacy) {
        if (base.radioVisualizerController != null) {
            base.radioVisualizerController.applyMode(false)
        }
    }

    /**
     * Setup step 14 of the view controller.
     */
    private fun applyThemeBackground(base: RadioFragmentBaseLegacy) {
        if (base.radioThemeBackgroundController != null) {
            base.radioThemeBackgroundController.apply()
        }
    }

    /**
     * Also called by applyThemeToTabsWithMiniPlayerHost, besides being setup step 15.
     */
    private fun hideVisualizerForLifecycle(base: RadioFragmentBaseLegacy) {
        if (base.radioVisualizerController != null) {
            base.radioVisualizerController.hideForLifecycle()
        }
    }

    private fun preparePlaybackService(base: RadioFragmentBaseLegacy) {
        // Prepares the binding with the playback service controller, the same call that the
        // transport, lifecycle and shared request actions make.
        base.radioPlaybackServiceBinding.prepare(base.radioPlaybackServiceController)
    }

    private fun ensurePlaybackServiceReady(base: RadioFragmentBaseLegacy) {
        // ensureReady receives the current activity, which is null once the fragment is detached.
        base.radioPlaybackServiceBinding.ensureReady(base.getActivity())
    }

    private fun createRadioLibraryTabRebindScheduler(): RadioLibraryTabRebindScheduler {
        // The 2 goes to the scheduler unchanged. The ready check and the rebind run through
        // helpers, and the rebind passes the library tab index on to the pager chrome.
        return RadioLibraryTabRebindScheduler(handler, 2, { isLibraryTabRebindReady(this) }, { libraryTabIndex -> rebindPagerTabs(this, libraryTabIndex) })
    }

    private fun isLibraryTabRebindReady(base: RadioFragmentBaseLegacy): Boolean {
        // Both conditions are read at call time, so a detached fragment or a missing pager makes
        // the scheduler's check fail.
        return base.isAdded && base.pagerHostState.viewPager != null
    }

    private fun rebindPagerTabs(base: RadioFragmentBaseLegacy, libraryTabIndex: Int) {
        if (base.radioPagerChromeController != null) {
            base.radioPagerChromeController.rebindPagerTabs(libraryTabIndex)
        }
    }

    private fun createRadioLogicalTabController(): RadioLogicalTabFragmentController {
        // The argument keys come from RadioFragmentBase. The ids 2 and 0 are the same literals
        // used by the pager chrome tab config and the navigation contexts.
        return RadioLogicalTabFragmentController(
            RadioLogicalTabControllerContext(
                RadioLogicalTabHostContext(
                    radioFragment,
                ),
                RadioLogicalTabStateContext(
                    pagerHostState,
                ),
                RadioLogicalTabArgumentKeys(
                    RadioFragmentBase.argEmbeddedSingleTabKey(),
                    RadioFragmentBase.argPinnedLogicalTabKey(),
                ),
                RadioLogicalTabIds(
                    2,
                    0,
                ),
            ),
        )
    }

    /**
     * The bound reference radioNowPlayingDialogController::refreshIfVisible reads its receiver when
     * this method runs, so that field must already be assigned. The same holds for every state
     * object passed directly. The setSubtitle and artwork lambdas read their fields only when
     * invoked, so they do not depend on this order.
     */
    private fun createRadioMetadataController(): RadioMetadataFragmentController {
        return RadioMetadataFragmentController(
            RadioMetadataControllerContext(
                RadioMetadataHostContext(
                    radioFragment,
                    "RadioFragment",
                    radioMetadataTraceLogger,
                ),
                RadioMetadataStateContext(
                    metadataListenerState,
                    metadataState,
                    artworkLookupState,
                    stripSubtitleState,
                    miniPlayerViewState,
                    pendingMiniStationStore,
                ),
                RadioMetadataProviders(
                    { radioPlaybackServiceBinding.service },
                    { currentActiveRadioStationId() },
                ),
                RadioMetadataActions(
                    { title, subtitle ->
                        radioSleepTimerStripController.setSubtitle(title, subtitle)
                    },
                    RadioDialogArtworkFetchAction { stationName, streamTitle, genre ->
                        radioArtworkController?.fetchArtworkIfNeeded(stationName, streamTitle, genre)
                    },
                    radioNowPlayingDialogController::refreshIfVisible,
                ),
            ),
        )
    }

    private fun createRadioMiniPlayerHostController(): RadioMiniPlayerHostController {
        // The content providers read the service and station id through lambdas and bind metadata
        // and transport methods. The chrome visibility actions bind the pager chrome controller.
        // The refresh actions call the promo, sleep strip, shared podcast and theme background
        // controllers. Navigation opens recordings, podcasts, the now-playing dialog or the
        // blacklist.
        return RadioMiniPlayerHostController(
            RadioMiniPlayerHostControllerContext(
                RadioMiniPlayerHostStateContext(
                    radioFragment,
                    "RadioFragment",
                    miniPlayerFragmentController,
                    miniPlayerViewState,
                    radioNowPlayingDialogLifecycleState,
                ),
                RadioMiniPlayerContentProviders(
                    { radioPlaybackServiceBinding.service },
                    { currentActiveRadioStationId() },
                    radioMetadataController::currentStationLabel,
                    { isCurrentSharedMiniPodcastPlayback() },
                    radioTransportController::resolveIsPlayingForUi,
                    { stationRow, stationLogoUrl ->
                        resolveStationLogoUrl(stationRow, stationLogoUrl)
                    },
                    radioMetadataController::resolveNowPlayingText,
                ),
                RadioMiniPlayerChromeActions(
                    RadioMiniPlayerChromeVisibilityActions(
                        radioPagerChromeController::shouldSuppressStandaloneMiniStrip,
                        radioPagerChromeController::shouldShowLegacyRadioMiniStrip,
                        radioPagerChromeController::applyEmbeddedSingleTabChrome,
                        radioPagerChromeController::hideLegacyRadioMiniStrip,
                    ),
                    RadioMiniPlayerChromeRefreshActions(
                        { engagementPromoController.updateVisibility() },
                        { title, subtitle ->
                            radioSleepTimerStripController.setSubtitle(title, subtitle)
                        },
                        { updateSharedMiniPodcastControlsIfReady() },
                        { radioThemeBackgroundController?.requestApply(false) },
                    ),
                ),
                RadioMiniPlayerTransportActions(
                    radioTransportController::setMiniPlayPause,
                    radioTransportController::setTransportLoading,
                    radioTransportController::setMiniLoading,
                    radioTransportController::clearPlayPending,
                    radioTransportController::markPlayPending,
                ),
                RadioMiniPlayerNavigationActions(
                    { recording: RecordingInfo ->
                        radioNavigationController?.openRecordingSourceOrRecordings(recording)
                    },
                    { radioNowPlayingDialogController.dismiss(false) },
                    { radioNavigationController?.showPodcastNowPlayingDialog() },
                    { radioNowPlayingDialogController.open(requireContext()) },
                    { radioNavigationController?.openRadioBlacklist() },
                    radioQueueNavigationController::openMiniPlayerBrowseContext,
                    radioMetadataController::log,
                ),
            ),
        )
    }

    /**
     * The value 2 appears as a separate literal in the pager context and in both pager lambdas,
     * and RadioLogicalTabIds also receives 2. Any change has to update each literal.
     * radioLogicalTabController::persistCurrentLogicalTab and
     * radioNowPlayingDialogController::refreshIfVisible are bound references, so both controllers
     * must exist before this runs.
     */
    private fun createRadioNavigationController(): RadioNavigationFragmentController {
        return RadioNavigationFragmentController(
            RadioNavigationControllerContext(
                RadioNavigationHostContext(
                    radioFragment,
                    "RADIO_NAV_TRACE",
                    "RadioFragment",
                ),
                RadioNavigationPagerContext(
                    2,
                    { pagerHostState.viewPager },
                    { radioPagerChromeController.resolvePagerPositionForLogicalTab(2) },
                    radioLogicalTabController::persistCurrentLogicalTab,
                    { radioPagerChromeController.focusRadioSection(2) },
                    { currentBrowse3RadioFragment() },
                ),
                RadioNavigationProviders(
                    { radioPlaybackServiceBinding.service },
                ),
                RadioNavigationDialogActions(
                    { radioNowPlayingDialogController.dismiss(false) },
                    radioNowPlayingDialogController::refreshIfVisible,
                ),
            ),
        )
    }

    private fun createRadioNowPlayingDialogBindController(): RadioNowPlayingDialogBindFragmentController {
        // Split into state, recording, controller and action groups. The bound references to
        // isLoadingState, playPause, refreshIfVisible, openLyricsSearch, openEqualizer,
        // showSleepTimerDialog and scheduleEffects capture their controllers here, so all of those
        // must be assigned first. Palette, artwork, queue and effect mode go through helpers that
        // read this fragment when called.
        val radioNowPlayingDialogBindStateContext =
            RadioNowPlayingDialogBindStateContext(
                radioFragment,
                this.resolvedArtworkState,
                this.radioNowPlayingDialogStyleState,
                this.radioTransportController::isLoadingState,
                { isArtworkPaletteOnScreen(this) }
            )
        val radioNowPlayingDialogBindRecordingContext =
            RadioNowPlayingDialogBindRecordingContext(
                this.radioRecordingDialogState,
                this.radioNowPlayingRecordingRepeatController,
                this.radioNowPlayingRecordingSeekController,
                this.radioRecordingDiscoveryHintUiController,
                this.radioRecordingDialogController
            )
        val radioNowPlayingDialogBindControllers =
            RadioNowPlayingDialogBindControllers(
                this.radioNowPlayingDialogTransportController,
                { primaryView, secondaryView, tertiaryView, snapshot ->
                    bindArtworkDialog(this, primaryView, secondaryView, tertiaryView, snapshot)
                },
                this.radioNowPlayingOverflowController
            )
        val radioNowPlayingDialogBindActions =
            RadioNowPlayingDialogBindActions(
                { showQueue(this) },
                this.radioTransportController::playPause,
                { readEffectMode(this) },
                { cycleEffectMode(this) },
                this.radioNowPlayingDialogController::refreshIfVisible,
                this.radioMetadataController::openLyricsSearch,
                this.radioNavigationController::openEqualizer,
                this.radioToolbarController::showSleepTimerDialog,
                this.radioNowPlayingDialogController::scheduleEffects
            )
        return RadioNowPlayingDialogBindFragmentController(
            RadioNowPlayingDialogBindControllerContext(
                radioNowPlayingDialogBindStateContext,
                radioNowPlayingDialogBindRecordingContext,
                radioNowPlayingDialogBindControllers,
                radioNowPlayingDialogBindActions
            )
        )
    }

    private fun isArtworkPaletteOnScreen(legacy: RadioFragmentBaseLegacy): Boolean {
        // True only when a host controller exists and reports palette use on screen; a null
        // controller gives false.
        val radioMiniPlayerHostController = legacy.radioMiniPlayerHostController
        var z: Boolean = true
        if (radioMiniPlayerHostController == null || !radioMiniPlayerHostController.shouldUseArtworkPaletteOnScreen()) {
            z = false
        }
        return z
    }

    private fun bindArtworkDialog(legacy: RadioFragmentBaseLegacy, primaryView: ImageView, secondaryView: ImageView, tertiaryView: ImageView, snapshot: RadioNowPlayingSnapshot?) {
        // Does nothing when the artwork controller reference is null.
        legacy.radioArtworkController?.bindDialogArtwork(primaryView, secondaryView, tertiaryView, snapshot)
    }

    private fun showQueue(legacy: RadioFragmentBaseLegacy) {
        legacy.radioNavigationController.showRadioQueueDialog()
    }

    /**
     * Returns the normalized stored mode, not the raw setting.
     */
    private fun readEffectMode(legacy: RadioFragmentBaseLegacy): Int {
        return legacy.readNowPlayingDialogEffectMode()
    }

    private fun cycleEffectMode(legacy: RadioFragmentBaseLegacy) {
        // Persists the next mode first and refreshes afterwards, so a refresh that reads the mode
        // through readNowPlayingDialogEffectMode already sees the new value.
        legacy.persistNowPlayingDialogEffectMode(
            RadioNowPlayingDialogEffectMode.next(
                legacy.readNowPlayingDialogEffectMode()
            ).particleMode
        )
        legacy.radioNowPlayingDialogController.refreshIfVisible()
    }

    private fun createRadioNowPlayingDialogController(): RadioNowPlayingDialogFragmentController {
        // Groups the host, lifecycle, visual and artwork contexts into one state context. The
        // transport controller's isLoadingState and shouldRunNowPlayingEffects are bound here; the
        // rest go through helpers that take this fragment.
        val radioNowPlayingDialogHostContext =
            RadioNowPlayingDialogHostContext(
                radioFragment,
                "RadioFragment",
                this.handler,
                { isAttached(this) }
            )
        val radioNowPlayingDialogLifecycleContext =
            RadioNowPlayingDialogLifecycleContext(
                this.sharedMiniDialogState,
                this.radioNowPlayingDialogRefreshState,
                this.radioNowPlayingDialogLifecycleState,
                this.radioNowPlayingDialogReturnState,
                this.radioNowPlayingDialogStyleState
            )
        val radioNowPlayingDialogVisualContext =
            RadioNowPlayingDialogVisualContext(
                this.radioVisualizerState,
                this.metadataState
            )
        val radioNowPlayingDialogArtworkContext =
            RadioNowPlayingDialogArtworkContext(
                this.artworkLookupState,
                this.resolvedArtworkState
            )
        val radioNowPlayingDialogStateContext =
            RadioNowPlayingDialogStateContext(
                radioNowPlayingDialogHostContext,
                radioNowPlayingDialogLifecycleContext,
                radioNowPlayingDialogVisualContext,
                radioNowPlayingDialogArtworkContext
            )
        val radioNowPlayingDialogRecordingContext =
            RadioNowPlayingDialogRecordingContext(
                this.radioNowPlayingRecordingRepeatController,
                this.radioRecordingDialogController,
                this.radioRecordingDiscoveryHintUiController
            )
        val radioNowPlayingDialogPlaybackActions =
            RadioNowPlayingDialogPlaybackActions(
                { syncPlaybackState(this) },
                { isSharedMiniPodcastPlayback(this) },
                { showPodcastNowPlayingDialog(this) },
                this.radioTransportController::isLoadingState
            )
        // The snapshot and bind callbacks link this controller to the snapshot and bind
        // controllers built later. The helpers read those fields only when called.
        val radioNowPlayingDialogSnapshotActions =
            RadioNowPlayingDialogSnapshotActions(
                { buildSnapshot(this) },
                { view, snapshot -> bindDialog(this, view, snapshot) }
            )
        val radioNowPlayingDialogArtworkActions =
            RadioNowPlayingDialogArtworkActions(
                { s, s1 -> forceArtworkRefresh(this, s, s1) },
                { s -> refreshDialogArtwork(this, s) }
            )
        // normalizeMode returns the index unchanged when no visualizer controller is present;
        // currentEffectMode reads the stored mode.
        val radioNowPlayingDialogEffectActions =
            RadioNowPlayingDialogEffectActions(
                this.radioTransportController::shouldRunNowPlayingEffects,
                { i -> normalizeMode(this, i) },
                { currentEffectMode(this) },
                { rotateEngagementPromoForScreenNavigation() },
                { scheduleLargePlayerReturnInterstitial() }
            )
        val radioNowPlayingDialogActions =
            RadioNowPlayingDialogActions(
                radioNowPlayingDialogPlaybackActions,
                radioNowPlayingDialogSnapshotActions,
                radioNowPlayingDialogArtworkActions,
                radioNowPlayingDialogEffectActions
            )
        return RadioNowPlayingDialogFragmentController(
            RadioNowPlayingDialogControllerContext(
                radioNowPlayingDialogStateContext,
                radioNowPlayingDialogRecordingContext,
                radioNowPlayingDialogActions
            )
        )
    }

    private fun isAttached(legacy: RadioFragmentBaseLegacy): Boolean {
        // Read each time the dialog controller asks, so it follows attach and detach.
        return legacy.isAdded
    }

    /**
     * Calls the fields-only sync, a different method from the syncPlaybackStateFromService used on
     * lifecycle resume.
     */
    private fun syncPlaybackState(legacy: RadioFragmentBaseLegacy) {
        legacy.radioPlaybackServiceController?.syncPlaybackStateFieldsFromService()
    }

    private fun isSharedMiniPodcastPlayback(legacy: RadioFragmentBaseLegacy): Boolean {
        return legacy.isCurrentSharedMiniPodcastPlayback()
    }

    private fun showPodcastNowPlayingDialog(legacy: RadioFragmentBaseLegacy) {
        legacy.radioNavigationController?.showPodcastNowPlayingDialog()
    }

    /**
     * The dialog and the artwork controller both get snapshots from buildRadioNowPlayingSnapshot.
     */
    private fun buildSnapshot(legacy: RadioFragmentBaseLegacy): RadioNowPlayingSnapshot? {
        return legacy.buildRadioNowPlayingSnapshot()
    }

    /**
     * Binds the dialog view through the bind controller built near the end of the controller
     * chain.
     */
    private fun bindDialog(legacy: RadioFragmentBaseLegacy, view: View, snapshot: RadioNowPlayingSnapshot) {
        legacy.radioNowPlayingDialogBindController?.bind(view, snapshot)
    }

    private fun forceArtworkRefresh(legacy: RadioFragmentBaseLegacy, s: String, s1: String?) {
        legacy.radioArtworkController?.forceNowPlayingArtworkRefresh(s, s1)
    }

    private fun refreshDialogArtwork(legacy: RadioFragmentBaseLegacy, s: String) {
        legacy.radioArtworkController?.refreshDialogFromServiceArtwork(s)
    }

    private fun normalizeMode(legacy: RadioFragmentBaseLegacy, i: Int): Int {
        // Without a visualizer controller the index passes through unchanged: 5 stays 5.
        return legacy.radioVisualizerController?.normalizeModeIndex(i) ?: i
    }

    private fun currentEffectMode(legacy: RadioFragmentBaseLegacy): Int {
        return legacy.readNowPlayingDialogEffectMode()
    }

    // Callbacks handed to the now-playing dialog controller.
    private fun rotateEngagementPromoForScreenNavigation() {
        engagementPromoController?.rotateForScreenNavigation()
    }

    private fun scheduleLargePlayerReturnInterstitial() {
        // Hands this fragment and the shared handler to the scheduler.
        RadioLargePlayerReturnInterstitialScheduler.schedule(this, handler)
    }

    private fun createRadioNowPlayingDialogTransportController(): RadioNowPlayingDialogTransportFragmentController {
        // Bound references such as radioTransportController::acceptClick capture their
        // receiver when this runs. Call it only after the transport controller is assigned.
        // Preview callbacks cache the pending station in the mini-player and clear artwork for the
        // switched station. They run only when those controllers exist.
        return RadioNowPlayingDialogTransportFragmentController(
            RadioNowPlayingDialogTransportControllerContext(
                RadioNowPlayingDialogTransportProviders(
                    { radioPlaybackServiceBinding.service }
                ),
                RadioNowPlayingDialogTransportGates(
                    radioTransportController::acceptClick,
                    { radioQueueNavigationController?.syncContextForTransportFromUi() == true }
                ),
                RadioNowPlayingDialogTransportNavigationActions(
                    { direction: RadioDialogTransportDirection, loading: Boolean ->
                        radioTransportController.setNavigationLoading(direction, loading)
                    },
                    { radioNowPlayingDialogController?.schedulePodcastDismiss() }
                ),
                RadioNowPlayingDialogTransportPreviewActions(
                    { stationId, stationName, stationLogoUrl, streamUrl ->
                        radioMiniPlayerHostController?.cachePendingStation(stationId, stationName, stationLogoUrl, streamUrl)
                    },
                    { stationId -> radioArtworkController?.clearForStationSwitch(stationId) },
                    { radioNowPlayingDialogController?.refreshIfVisible() },
                    { stationId, logoUrl -> resolveStationLogoUrl(stationId, logoUrl) }
                )
            )
        )
    }

    private fun createRadioNowPlayingOverflowController(): RadioNowPlayingOverflowFragmentController {
        // The state context reads and writes the overflow menu state stored on the host callback
        // controller. The menu actions show the sleep timer, or the paywall with the source
        // "now_playing_menu". The artwork and visualizer actions use ?. on their controllers. The
        // label lambda falls back to radio_visualizer_style_bars when no visualizer controller
        // answers.
        return RadioNowPlayingOverflowFragmentController(
            RadioNowPlayingOverflowControllerContext(
                RadioNowPlayingOverflowStateContext(
                    radioFragment,
                    radioVisualizerState,
                    metadataState,
                    radioToolbarController::shouldShowUpgradeMenuItem,
                    { readNowPlayingOverflowMenuState() },
                    { state -> setNowPlayingOverflowMenuState(state as RadioNowPlayingOverflowMenuState) }
                ),
                RadioNowPlayingOverflowMenuActions(
                    radioToolbarController::showSleepTimerDialog,
                    { radioToolbarController.showUpgradePaywall("now_playing_menu") },
                    {
                        // Clears the promo state first, so the visibility update that follows sees
                        // it cleared.
                        engagementPromoState.clear()
                        engagementPromoController!!.updateVisibility()
                    }
                ),
                RadioNowPlayingOverflowArtworkActions(
                    RadioArtworkBitmapLoaderAction { snapshot, consumer ->
                        radioArtworkController?.withCurrentArtworkBitmap(snapshot, consumer)
                    },
                    radioMetadataController::hasMetadataForStation,
                    { radioArtworkController?.clearCurrentArtworkState() },
                    { stationId, artworkUrl ->
                        radioArtworkController?.notifyServiceResolvedArtwork(stationId, artworkUrl)
                    },
                    { artist, title, stationId ->
                        radioArtworkController?.fetchArtworkIfNeeded(artist, title, stationId)
                    },
                    { radioNowPlayingDialogController?.refreshIfVisible() },
                    { radioArtworkController?.refreshThemeState() }
                ),
                RadioNowPlayingOverflowVisualizerActions(
                    RadioNowPlayingOverflowVisualizerOverlayActions(
                        { radioVisualizerController?.showOverlay() },
                        { radioVisualizerController?.hideOverlay() },
                        { radioVisualizerController?.updatePlaybackState() },
                        { radioNowPlayingDialogController?.scheduleEffects() }
                    ),
                    RadioNowPlayingOverflowVisualizerModeActions(
                        { modeIndex -> radioVisualizerController?.normalizeModeIndex(modeIndex) ?: modeIndex },
                        { modeIndex -> radioVisualizerController?.setModeIndex(modeIndex) },
                        { radioVisualizerController?.persistMode() },
                        { radioVisualizerController?.applyMode(true) },
                        { modeIndex ->
                            getString(radioVisualizerController?.labelRes(modeIndex) ?: R.string.radio_visualizer_style_bars)
                        }
                    )
                )
            )
        )
    }

    private fun createRadioNowPlayingSnapshotController(): RadioNowPlayingSnapshotController {
        // The service, content resolver and active station id come from lambdas read each time
        // they run. A snapshot therefore shows current values, not those at build time. The
        // loading and navigation checks are bound to the transport controller, so it must
        // already be assigned.
        return RadioNowPlayingSnapshotController(
            RadioNowPlayingSnapshotControllerContext(
                RadioNowPlayingSnapshotStateContext(
                    pendingMiniStationStore,
                    sharedMiniDialogState,
                    metadataState,
                    stripSubtitleState
                ),
                RadioNowPlayingSnapshotContentProviders(
                    { radioPlaybackServiceBinding.service },
                    { contentResolverOf(this) },
                    { stationIdForSnapshot(this) }
                ),
                RadioNowPlayingSnapshotPlaybackProviders(
                    { isCurrentSharedMiniPodcastPlayback() },
                    radioTransportController::resolveIsPlayingForUi,
                    radioTransportController::isLoadingState,
                    radioTransportController::isCancellableLoading,
                    radioTransportController::navigationLoadingDirection
                )
            )
        )
    }





/**
 * Null when the fragment has no context.
 */
private fun contentResolverOf(legacy: RadioFragmentBaseLegacy): ContentResolver? = legacy.context?.contentResolver

/**
 * Read by the snapshot controller each time it builds a snapshot.
 */
private fun stationIdForSnapshot(legacy: RadioFragmentBaseLegacy): String = legacy.currentActiveRadioStationId()


/**
 * The tab config's 2, 0 and 1 equal the companion's TAB_HOME, TAB_GENRES and TAB_FAVORITES but are
 * written as literals, so a change to those constants does not reach this call.
 * isEmbeddedSingleTabMode, resolveToolbarMenuColor and persistCurrentLogicalTab are bound here,
 * and ControllerRunnable id 2 wraps the child tabs controller.
 */
private fun createRadioPagerChromeController(): RadioPagerChromeFragmentController =
        RadioPagerChromeFragmentController(
            RadioPagerChromeControllerContext(
                RadioPagerChromeHostContext(
                    radioFragment,
                    "RADIO_NAV_TRACE",
                    "RadioFragment"
                ),
                RadioPagerChromeStateContext(
                    radioAppBarState, fixedShortcutState, pagerTabState, miniPlayerViewState,
                    themeSurfaceState, pagerHostState, pagerPaddingState
                ),
                RadioPagerChromeTabConfig(
                    RadioFragmentBase.argCompactHostChromeKey(),
                    2,
                    0,
                    1
                ),
                RadioPagerChromeProviders(
                    
                        radioLogicalTabController::isEmbeddedSingleTabMode,
                    
                        radioToolbarController::resolveToolbarMenuColor
                ),
                RadioPagerChromeActions(
                    
                        radioLogicalTabController::persistCurrentLogicalTab,
                    
                        ControllerRunnable(radioChildTabsController, 2)
                )
            )
        )

/**
 * Assembles the playback service controller from every other controller and state object. Bound
 * references such as radioTransportController::isPlayPendingActive capture their receiver when
 * this expression is evaluated, so the receivers must already be initialized.
 * radioNowPlayingDialogController is passed even when null, and the receiving runnable has to
 * tolerate that.
 */
private fun createRadioPlaybackServiceController(): RadioPlaybackServiceFragmentController =
        RadioPlaybackServiceFragmentController(
                RadioPlaybackServiceControllerContext(
                    RadioPlaybackServiceStateContext(
                        RadioPlaybackServiceIdentityContext(
                            "RadioFragment",
                            handler,
                            this
                        ),
                        RadioPlaybackServiceBindingContext(
                            radioPlaybackServiceBinding,
                            { playbackServiceOf(this) },
                            { activityOf(this) }
                    ),
                    RadioPlaybackServicePlaybackStateContext(
                        metadataListenerState,
                        radioPlaybackCallbackState,
                        radioTransportInteractionState
                    ),
                    RadioPlaybackServiceGateProviders(
                        { isFragmentAdded(this) },
                        { hasView(this) },
                        radioTransportController::isPlayPendingActive,
                        { isNowPlayingDialogShowing(this) }
                    ),
                    RadioPlaybackServiceStationProviders(
                        { radioMetadataController.currentStationLabel() },
                        { activeStationIdForService(this) }
                    )
                ),
                RadioPlaybackMetadataActions(
                    radioMetadataController::attachListener,
                    radioMetadataController::detachListener,
                    { refreshMiniPlayerSong(this) },
                    radioSharedRequestController::consumePendingSharedRadioRequest,
                    radioMetadataController::log
                ),
                RadioPlaybackArtworkActions(
                    { stationId, trackId, forceRemote -> refreshNowPlayingArtwork(this, stationId, trackId, forceRemote) },
                    { artworkUrl -> refreshDialogArtwork(this, artworkUrl) }
                ),
                RadioPlaybackTransportActions(
                    RadioPlaybackTransportStateActions(
                        radioTransportController::markPlayPending,
                        { playing -> setPlayingState(this, playing) },
                        radioTransportController::clearPlayPending,
                        radioTransportController::setTransportLoading
                    ),
                    RadioPlaybackTransportUiActions(
                        { resetVisualizerSpectrum(this) },
                        radioTransportController::setMiniLoading,
                        radioTransportController::setDialogLoading,
                        radioTransportController::setMiniPlayPause
                    ),
                    RadioPlaybackTransportAudioActions(
                        localMusicServiceController::pauseIfBound
                    )
                ),
                RadioPlaybackSurfaceActions(
                    RadioPlaybackDialogSurfaceActions(
                        { refreshNowPlayingDialog(this) },
                        { radioNowPlayingDialogController.scheduleEffects() },
                        { showRadioBufferingFeedback(this) },
                        radioQueueNavigationController::updateQueueButtons
                    ),
                    RadioPlaybackChromeSurfaceActions(
                        radioChildTabsController::notifyPlaybackChanged,
                        { updateVisualizerPlayback(this) },
                        { engagementPromoController.updateVisibility() },
                        { engagementPromoController.maybeShowRatePrompt() }
                    )
                ),
                { syncMiniPlayerPlayPause(this) }
                )
        )

/**
 * Forwards the station, the track and forceRemote to the artwork controller.
 */
private fun refreshNowPlayingArtwork(
    legacy: RadioFragmentBaseLegacy,
    stationId: String,
    trackId: String,
    forceRemote: Boolean
) {
    legacy.radioArtworkController?.forceNowPlayingArtworkRefresh(stationId, trackId, forceRemote)
}

/**
 * Records the playing flag in the shared callback state, which the transport controller also
 * reads.
 */
private fun setPlayingState(legacy: RadioFragmentBaseLegacy, playing: Boolean) {
    legacy.radioPlaybackCallbackState.setPlaying(playing)
}

/**
 * Resets the spectrum held in radioVisualizerState through the transport UI coordinator.
 */
private fun resetVisualizerSpectrum(legacy: RadioFragmentBaseLegacy) {
    RadioTransportUiFragmentCoordinator.resetVisualizerSpectrum(legacy.radioVisualizerState)
}

private fun refreshNowPlayingDialog(legacy: RadioFragmentBaseLegacy) {
    legacy.radioNowPlayingDialogController?.refreshIfVisible()
}

/**
 * Shows buffering feedback using the dialog view, the fragment's own view and the mini-player play
 * layout. Cancelling it runs cancelRadioBufferingPlayback on the same fragment.
 */
private fun showRadioBufferingFeedback(legacy: RadioFragmentBaseLegacy) {
    val s = legacy.miniPlayerViewState
    RadioBufferingFeedbackPresenter.show(
        context = legacy.context,
        container = legacy.radioNowPlayingDialogLifecycleState.view,
        mainShell = legacy.view,
        activity = legacy.activity,
        miniPlayerContainer = s.playLayout,
        onCancel = { onBufferingCancel(legacy) }
    )
}

private fun onBufferingCancel(legacy: RadioFragmentBaseLegacy) {
    legacy.cancelRadioBufferingPlayback()
}

/**
 * Drops the pending play request and the buffering feedback, stops the service and resets the
 * transport buttons.
 */
private fun cancelRadioBufferingPlayback() {
    radioTransportController.clearPlayPending()
    radioPlaybackServiceController.cancelBufferingFeedback()
    // stop is skipped when no service is bound; the transport UI is reset either way.
    radioPlaybackServiceBinding.service?.stop()
    radioTransportController.resetTransportUiState()
}

/**
 * updateVisualizerPlayback and syncMiniPlayerPlayPause are both null-safe wrappers passed to the
 * playback service controller.
 */
private fun updateVisualizerPlayback(legacy: RadioFragmentBaseLegacy) {
    legacy.radioVisualizerController?.updatePlaybackState()
}

private fun syncMiniPlayerPlayPause(legacy: RadioFragmentBaseLegacy) {
    legacy.radioMiniPlayerHostController?.syncPlayPauseFromServiceOnResume()
}

/**
 * These helpers are read through lambdas, so each call sees the current binding, activity and
 * attachment.
 */
private fun playbackServiceOf(legacy: RadioFragmentBaseLegacy): RadioPlaybackService? = legacy.radioPlaybackServiceBinding.service

private fun activityOf(legacy: RadioFragmentBaseLegacy): Activity? = legacy.activity

private fun isFragmentAdded(legacy: RadioFragmentBaseLegacy): Boolean = legacy.isAdded


    private fun createRadioPlaybackUiCallbackController(): RadioPlaybackUiCallbackFragmentController {
        // Station helpers compare, cache and clear pending stations through companion helpers. The
        // numbered adapters pick steps on the dialog controller (0), the pager chrome controller
        // (0 and 4) and the child tabs controller (0 and 3). Those controllers and the metadata
        // controller must be assigned first.
        return RadioPlaybackUiCallbackFragmentController(
            RadioPlaybackUiCallbackControllerContext(
                RadioPlaybackUiCallbackStateContext(
                    miniPlayerViewState,
                    sharedMiniDialogState,
                    pendingMiniStationStore,
                    { isFragmentAdded(this) },
                    { getPlaybackService(this) },
                    radioMetadataController::currentStationLabel,
                    { activeStationIdForUi(this) }
                ),
                RadioPlaybackUiMetadataActions(
                    radioMetadataController::log,
                    radioMetadataController::onMetadataChanged,
                    { refreshMiniPlayerSong(this) },
                    RadioNowPlayingRunnable(
                        radioNowPlayingDialogController,
                        0
                    )
                ),
                RadioPlaybackUiMiniPlayerActions(
                    RadioPlaybackUiMiniPlayerChromeActions(
                        radioPagerChromeController::shouldSuppressStandaloneMiniStrip,
                        radioPagerChromeController::shouldShowLegacyRadioMiniStrip,
                        RadioPagerChromeTask(
                            radioPagerChromeController,
                            0
                        ),
                        RadioPagerChromeTask(
                            radioPagerChromeController,
                            4
                        )
                    ),
                    RadioPlaybackUiMiniPlayerStationActions(
                        radioMetadataController::resolveNowPlayingText,
                        { stationId -> isStationChange(this, stationId) },
                        { stationId, stationName, stationLogoUrl, source ->
                            cachePendingStation(this, stationId, stationName, stationLogoUrl, source)
                        },
                        { stationId -> clearArtworkForStationSwitch(this, stationId) },
                        { clearPendingStation(this) }
                    )
                ),
                RadioPlaybackUiSurfaceActions(
                    ControllerRunnable(
                        radioChildTabsController,
                        0
                    ),
                    ControllerRunnable(radioChildTabsController, 3),
                    { engagementPromoController.updateVisibility() },
                    { engagementPromoController.maybeShowRatePrompt() }
                )
            )
        )
    }

    /**
     * Needs radioPagerChromeController and radioTransportController assigned first.
     * radioFragment is evaluated once here, and the handler is the same instance the fragment
     * uses, so posted work shares one queue.
     */
    private fun createRadioQueueNavigationController(): RadioQueueNavigationFragmentController {
        // The 0 and the "RADIO_CONTEXT" tag go into the host context unchanged. IntUnaryFunction 0
        // on the pager chrome controller is the same adapter id that the view controller uses for
        // its first pager function.
        return RadioQueueNavigationFragmentController(
            RadioQueueNavigationControllerContext(
                RadioQueueNavigationStateContext(
                    RadioQueueNavigationHostContext(
                        radioFragment,
                        0,
                        "RADIO_CONTEXT",
                        handler
                    ),
                    RadioQueueNavigationServiceContext(
                        { getPlaybackServiceForQueue(this) }
                    ),
                    RadioQueueMiniNavigationStateContext(
                        radioMiniPlayerNavigationController,
                        miniPlayerViewState
                    ),
                    RadioQueueDialogStateContext(
                        radioNowPlayingDialogLifecycleState,
                        radioNowPlayingRecordingRepeatController,
                        radioNowPlayingDialogStyleState
                    )
                ),
                RadioQueueNavigationPagerActions(
                    RadioQueueNavigationChromeActions(
                        { getPagerTabs(this) },
                        { getViewPager(this) },
                        IntUnaryFunction(
                            0,
                            radioPagerChromeController
                        )
                    ),
                    RadioQueueNavigationDestinationActions(
                        { openHomeNavigation(this) },
                        { openFavoritesNavigation(this) },
                        { sectionIndex -> focusRadioSection(this, sectionIndex) }
                    ),
                    RadioQueueNavigationStationActions(
                        { currentStationIdForQueue(this) },
                        radioPagerChromeController::getPagerFragmentByLogicalTab,
                        radioPagerChromeController::getPagerFragment
                    )
                ),
                RadioQueueNavigationPlaybackActions(
                    { subtitle, description -> setSleepSubtitle(this, subtitle, description) },
                    radioTransportController::setTransportLoading,
                    { syncPlaybackState(this) },
                    { isSharedMiniPodcastMode() },
                    radioTransportController::isLoadingState,
                    { updateSharedMiniPodcastControlsIfReady() }
                )
            )
        )
    }

    private fun createRadioRecordingDialogController(): RadioRecordingDialogFragmentController {
        // The two actions are lambdas, so this controller can be built before the now-playing
        // dialog and navigation controllers they call.
        return RadioRecordingDialogFragmentController(
            RadioRecordingDialogControllerContext(
                RadioRecordingDialogHostContext(radioFragment, handler),
                RadioRecordingDialogStateContext(
                    radioRecordingDialogState,
                    radioNowPlayingDialogLifecycleState,
                    radioNowPlayingDialogStyleState,
                    radioNowPlayingRecordingSeekController,
                    radioRecordingDiscoveryHintUiController,
                ),
                RadioRecordingDialogActions(
                    { radioNowPlayingDialogController?.refreshIfVisible() },
                    { radioNavigationController?.openRecordingsFromFeedback() },
                ),
            ),
        )
    }

    private fun createRadioSharedRequestController(): RadioSharedRequestFragmentController {
        // The providers and now-playing actions are lambdas over the service binding and the
        // dialog, navigation, artwork and mini-player controllers. openMiniPlayerBrowseContext and
        // setTransportLoading are bound, so the queue and transport controllers must exist. The
        // playback actions repeat the prepare and ensureReady pair.
        return RadioSharedRequestFragmentController(
            RadioSharedRequestControllerContext(
                RadioSharedRequestHostContext(radioFragment, "RadioFragment", "RADIO_CONTEXT", fragmentInstanceId, handler),
                RadioSharedRequestStateContext(sharedMiniDialogState, sharedRadioRequestState),
                RadioSharedRequestProviders(
                    { radioPlaybackServiceBinding.service },
                    { currentActiveRadioStationId() },
                ),
                RadioSharedRequestNowPlayingActions(
                    { radioNowPlayingDialogController!!.dismiss(false) },
                    { radioNavigationController?.showPodcastNowPlayingDialog() },
                    { recording -> radioNavigationController?.openRecordingSourceOrRecordings(recording) },
                    { artworkKey, refreshReason -> radioArtworkController?.forceNowPlayingArtworkRefresh(artworkKey, refreshReason) },
                    { station -> radioMiniPlayerHostController?.cachePendingStation(station) },
                    { radioNowPlayingDialogController!!.open(requireContext()) },
                    radioQueueNavigationController::openMiniPlayerBrowseContext,
                ),
                RadioSharedRequestPlaybackActions(
                    { radioPlaybackServiceBinding.prepare(radioPlaybackServiceController) },
                    { radioPlaybackServiceBinding.ensureReady(activity) },
                    radioTransportController::setTransportLoading,
                ),
            ),
        )
    }

    private fun createRadioSleepTimerStripController(): RadioSleepTimerStripFragmentController {
        // Shares the reactive subscriptions, strip subtitle state and mini-player view state with
        // the other controllers.
        return RadioSleepTimerStripFragmentController(
            RadioSleepTimerStripControllerContext(
                radioFragment,
                reactiveSubscriptions,
                stripSubtitleState,
                miniPlayerViewState,
            ),
        )
    }

    private fun createRadioThemeBackgroundController(): RadioThemeBackgroundFragmentController {
        // Mixes shared state from the pager, artwork and chrome groups. The palette provider
        // answers false when no host controller answers. applySurface, updateRadioToolbarTitle and
        // notifyThemeChanged are bound, so the studio, toolbar and child tabs controllers come
        // first.
        return RadioThemeBackgroundFragmentController(
            RadioThemeBackgroundControllerContext(
                RadioThemeBackgroundHostContext(
                    radioFragment,
                    "RadioFragment",
                    false,
                    handler,
                    reactiveSubscriptions,
                ),
                RadioThemeBackgroundStateContext(
                    themeRefreshState,
                    RadioThemeBackgroundPagerStateContext(
                        pagerHostState,
                        pagerTabState,
                    ),
                    RadioThemeBackgroundArtworkStateContext(
                        radioMiniArtworkState,
                        resolvedArtworkState,
                    ),
                    RadioThemeBackgroundChromeStateContext(
                        radioAppBarState,
                        fixedShortcutState,
                        themeSurfaceState,
                        toolbarActionState,
                    ),
                    miniPlayerViewState,
                ),
                RadioThemeBackgroundProviders(
                    { radioMiniPlayerHostController?.shouldUseArtworkPaletteForMiniPlayer() ?: false },
                ),
                RadioThemeBackgroundActions(
                    themeStudioController::applySurface,
                    radioToolbarController::updateRadioToolbarTitle,
                    { radioMiniPlayerHostController?.applyBackground() },
                    { updateSharedMiniPodcastControlsIfReady() },
                    radioChildTabsController::notifyThemeChanged,
                ),
            ),
        )
    }

    /**
     * The toolbar's padding and sleep-timer subtitle requests go to the pager chrome and sleep
     * timer strip controllers. The service provider re-reads the binding on every call, so a
     * service bound after construction is still picked up.
     */
    private fun createRadioToolbarController(): RadioToolbarFragmentController {
        return RadioToolbarFragmentController(
            RadioToolbarControllerContext(
                RadioToolbarHostContext(radioFragment, "RADIO_NAV_TRACE", "RadioFragment"),
                RadioToolbarStateContext(radioAppBarState, toolbarActionState, pagerHostState),
                RadioToolbarProviders({ radioPlaybackServiceBinding.service }),
                RadioToolbarActions(
                    { radioPagerChromeController.updateTabContentPadding() },
                    { radioSleepTimerStripController.applyWithSleepCountdown() },
                ),
            ),
        )
    }

    // The host fragment seen as its concrete type.
    private val radioFragment: RadioFragment
        get() = this as RadioFragment

    private fun currentActiveRadioStationId(): String {
        // orEmpty turns a null id into an empty string, so callers always get a non-null String.
        return radioArtworkController?.currentActiveStationId().orEmpty()
    }

    /** The now-playing snapshot the artwork, dialog and overflow code show; null when there is no station to show. */
    private fun buildRadioNowPlayingSnapshot(): RadioNowPlayingSnapshot? {
        return radioNowPlayingSnapshotController.build("radio_fragment", RADIO_NAV_TAG)
    }

    private fun currentBrowse3RadioFragment(): Browse3RadioFragment? {
        val pager = pagerHostState.viewPager
        // Null while detached, while no pager is bound or while there is no pager chrome
        // controller.
        if (!isAdded || pager == null || radioPagerChromeController == null) {
            return null
        }

        val f = radioPagerChromeController?.getPagerFragment(pager.currentItem)
        // The page at the current item, for example page 1, is returned only when it is a
        // Browse3RadioFragment; any other fragment type gives null.
        return f as? Browse3RadioFragment
    }

    private fun isSharedMiniPodcastMode(): Boolean {
        // The queue playback actions call this; a null controller counts as false.
        return sharedMiniPodcastController?.isSharedMiniPodcastMode() == true
    }

    private fun isCurrentSharedMiniPodcastPlayback(): Boolean {
        // The mini-player, snapshot, transport and dialog providers call this; a missing
        // controller means no podcast playback.
        return sharedMiniPodcastController?.isCurrentPodcastOrAudiobookPlayback() == true
    }

    private fun createRadioTransportController(): RadioTransportFragmentController {
        // The providers read the service, attachment, shared podcast state and snapshot when
        // called. The actions clear the mini player's pending station and run the prepare and
        // ensureReady pair. Only state objects are passed directly, so this controller can be
        // built before the others.
        return RadioTransportFragmentController(
            radioFragment,
            "RadioFragment",
            RadioTransportControllerContext(
                RadioTransportUiStateContext(
                    miniPlayerViewState,
                    radioNowPlayingDialogLifecycleState,
                    radioNowPlayingRecordingRepeatController,
                    radioNowPlayingDialogStyleState
                ),
                RadioTransportPlaybackStateContext(
                    radioTransportInteractionState,
                    radioPlaybackCallbackState,
                    sharedMiniDialogState
                ),
                RadioTransportProviders(
                    { radioPlaybackServiceBinding.service },
                    { isAdded },
                    { isCurrentSharedMiniPodcastPlayback() },
                    RadioNowPlayingSnapshotProvider { buildRadioNowPlayingSnapshot() }
                ),
                RadioTransportActions(
                    { radioMiniPlayerHostController?.clearPendingStation() },
                    { radioPlaybackServiceBinding.prepare(radioPlaybackServiceController) },
                    { radioPlaybackServiceBinding.ensureReady(activity) }
                )
            )
        )
    }

    private fun createRadioVisualizerController(): RadioVisualizerFragmentController {
        // The render gates pair a RadioLegacyBooleanSupplier with the transport's
        // shouldRunNowPlayingEffects. The UI actions update the dialog's visualizer from the
        // lifecycle view and wrap the dialog (3) and pager chrome (5) controllers in adapters.
        return RadioVisualizerFragmentController(
            RadioVisualizerControllerContext(
                radioVisualizerState,
                RadioVisualizerHostContext(
                    handler,
                    { isAdded }
                ),
                RadioVisualizerRenderGates(
                    RadioLegacyBooleanSupplier(),
                    radioTransportController::shouldRunNowPlayingEffects
                ),
                RadioVisualizerUiActions(
                    { radioNowPlayingDialogController.updateVisualizer(radioNowPlayingDialogLifecycleState.view) },
                    RadioNowPlayingRunnable(radioNowPlayingDialogController, 3),
                    RadioPagerChromeTask(radioPagerChromeController, 5)
                )
            )
        )
    }

    private fun createSharedMiniPodcastController(): RadioSharedMiniPodcastFragmentController {
        // The transport actions bind the transport and queue controllers, so both must be assigned
        // first.
        return RadioSharedMiniPodcastFragmentController(
            RadioSharedMiniPodcastControllerContext(
                RadioSharedMiniPodcastHostContext(radioFragment),
                RadioSharedMiniPodcastStateContext(miniPlayerViewState),
                RadioSharedMiniPodcastProviders(
                    { radioPlaybackServiceBinding.service }
                ),
                RadioSharedMiniPodcastTransportActions(
                    radioTransportController::acceptClick,
                    radioQueueNavigationController::syncContextForTransportFromUi,
                    radioTransportController::setTransportLoading
                )
            )
        )
    }

    private fun createThemeStudioController(): RadioThemeStudioFragmentController {
        // Uses the tag "radio_theme_studio_fragment", the same string as the companion's
        // TAG_THEME_STUDIO_FRAGMENT. The tint actions wrap the toolbar controller in
        // ToolbarTintConsumer adapters 0 and 1.
        return RadioThemeStudioFragmentController(
            RadioThemeStudioFragmentControllerContext(
                RadioThemeStudioHostStateContext(
                    radioFragment,
                    themeStudioState,
                    engagementPromoState,
                    toolbarActionState,
                    "radio_theme_studio_fragment"
                ),
                RadioThemeStudioHostActions(
                    { radioVisualizerController?.updateAnchor() },
                    RadioPagerChromeTask(radioPagerChromeController, 1),
                    radioToolbarController::bindToolbarAsActionBar,
                    { radioThemeBackgroundController?.requestApply(false) }
                ),
                RadioThemeStudioTintActions(
                    radioToolbarController::resolveToolbarMenuColor,
                    ToolbarTintConsumer(radioToolbarController, 0),
                    ToolbarTintConsumer(radioToolbarController, 1)
                )
            )
        )
    }

    // Callbacks handed to the toolbar controller.
    private fun updatePagerTabContentPadding() {
        radioPagerChromeController?.updateTabContentPadding()
    }

    private fun applySleepTimerStripCountdown() {
        radioSleepTimerStripController?.applyWithSleepCountdown()
    }

    private fun persistNowPlayingDialogEffectMode(mode: Int) {
        // SettingsManager.putInt takes the value first and the key second.
        SettingsManager.putInt(mode, "pref_radio_now_playing_effect_mode")
    }

    private fun readNowPlayingDialogEffectMode(): Int {
        // A missing setting reads as 0 before normalization.
        val storedMode = SettingsManager.getInt("pref_radio_now_playing_effect_mode", 0)
        // Normalizes the stored value to a supported effect mode.
        return RadioNowPlayingDialogEffectMode.particleMode(storedMode)
    }

    internal fun readNowPlayingOverflowMenuState(): RadioNowPlayingOverflowMenuState {
        // The menu state is stored on the host callback controller, so this getter and the setter
        // below share one value.
        return radioFragmentHostCallbacks().nowPlayingOverflowMenuState
    }

    private fun resolveStationLogoUrl(stationName: String?, stationId: String?): String? {
        // Null when no artwork controller is present.
        val radioArtworkController = this.radioArtworkController ?: return null
        return radioArtworkController.resolveStationLogoUrl(stationName, stationId)
    }

    internal fun setNowPlayingOverflowMenuState(state: RadioNowPlayingOverflowMenuState) {
        radioFragmentHostCallbacks().nowPlayingOverflowMenuState = state
    }

    private fun updateSharedMiniPodcastControlsIfReady() {
        // Called through lambdas from the mini-player, queue and theme background controllers.
        sharedMiniPodcastController?.updateControls()
    }

    override fun radioExternalHostCallbacks(): RadioFragmentExternalHostController {
        // Each override returns the same controller instance on every call.
        return radioExternalHostController
    }

    override fun radioFragmentHostCallbacks(): RadioFragmentHostCallbackController {
        return radioFragmentHostCallbackController
    }

    override fun radioPlaybackHostCallbacks(): RadioPlaybackHostCallbackController {
        return radioPlaybackHostCallbackController
    }

    override fun radioSharedRequestCallbacks(): RadioSharedRequestFragmentController {
        return radioSharedRequestController
    }

    override fun radioThemeStudioHostCallbacks(): RadioThemeStudioHostFragmentController {
        return radioThemeStudioHostController
    }

    override fun radioToolbarHostMenuCallbacks(): RadioToolbarHostMenuController {
        return radioToolbarHostMenuController
    }

    companion object {
        private const val TAG = "RadioFragment"

        // Entry points of the adapter classes that hand this fragment's steps to the controllers
        // (RadioFragmentTask, RadioFragmentSupplier, ConsumerDispatcher, IntUnaryFunction,
        // PagerFragmentFactory, RadioStringCallback and RadioLegacyBooleanSupplier).

        @JvmStatic fun runQueuedAction0(f: RadioFragmentBaseLegacy) = f.runUnassignedStep()

        /**
         * Entries 0 to 7, 19 to 22 and the default all run runUnassignedStep and therefore do
         * nothing.
         */
        @JvmStatic fun runQueuedAction1(f: RadioFragmentBaseLegacy) = f.runUnassignedStep()

        @JvmStatic fun runQueuedAction2(f: RadioFragmentBaseLegacy) = f.runUnassignedStep()

        @JvmStatic fun runQueuedAction3(f: RadioFragmentBaseLegacy) = f.runUnassignedStep()

        @JvmStatic fun runQueuedAction4(f: RadioFragmentBaseLegacy) = f.runUnassignedStep()

        @JvmStatic fun runQueuedAction5(f: RadioFragmentBaseLegacy) = f.runUnassignedStep()

        @JvmStatic fun runQueuedAction6(f: RadioFragmentBaseLegacy) = f.runUnassignedStep()

        @JvmStatic fun runQueuedAction7(f: RadioFragmentBaseLegacy) = f.runUnassignedStep()

        /**
         * Entries 8 to 18 each call one helper, with the same fragment as receiver and argument.
         */
        @JvmStatic fun runQueuedAction8(f: RadioFragmentBaseLegacy) = f.handleMiniPlayerClick(f)

        @JvmStatic fun runQueuedAction9(f: RadioFragmentBaseLegacy) = f.handleSharedMiniPodcastPrevious(f)

        @JvmStatic fun runQueuedAction10(f: RadioFragmentBaseLegacy) = f.handleSharedMiniPodcastNext(f)

        @JvmStatic fun runQueuedAction11(f: RadioFragmentBaseLegacy) = f.handleSharedMiniPodcastSpeed(f)

        @JvmStatic fun runQueuedAction12(f: RadioFragmentBaseLegacy) = f.syncMiniPlayerPlayPauseOnResume(f)

        @JvmStatic fun runQueuedAction13(f: RadioFragmentBaseLegacy) = f.applyVisualizerMode(f)

        @JvmStatic fun runQueuedAction14(f: RadioFragmentBaseLegacy) = f.applyThemeBackground(f)

        @JvmStatic fun runQueuedAction15(f: RadioFragmentBaseLegacy) = f.hideVisualizerForLifecycle(f)

        @JvmStatic fun runQueuedAction16(f: RadioFragmentBaseLegacy) = f.preparePlaybackService(f)

        @JvmStatic fun runQueuedAction17(f: RadioFragmentBaseLegacy) = f.ensurePlaybackServiceReady(f)

        @JvmStatic fun runQueuedAction18(f: RadioFragmentBaseLegacy) = f.showUpgradePaywallFromTopAction(f)

        @JvmStatic fun runQueuedAction19(f: RadioFragmentBaseLegacy) = f.runUnassignedStep()

        @JvmStatic fun runQueuedAction20(f: RadioFragmentBaseLegacy) = f.runUnassignedStep()

        @JvmStatic fun runQueuedAction21(f: RadioFragmentBaseLegacy) = f.runUnassignedStep()

        @JvmStatic fun runQueuedAction22(f: RadioFragmentBaseLegacy) = f.runUnassignedStep()

        @JvmStatic fun runQueuedActionDefault(f: RadioFragmentBaseLegacy) = f.runUnassignedStep()

        @JvmStatic fun onFragmentViewClick(f: RadioFragmentBaseLegacy, view: View) = f.showOverflowMenuFromToolbar(f, view)

        /**
         * Both pager entries use radioPagerChromeController directly.
         */
        @JvmStatic fun resolveTabPosition(f: RadioFragmentBaseLegacy, position: Int): Int =
            f.radioPagerChromeController.resolvePagerPositionForLogicalTab(position)

        @JvmStatic fun createPagerFragment(f: RadioFragmentBaseLegacy, position: Int): Fragment? =
            f.radioPagerChromeController.getPagerFragment(position)

        /**
         * Always true.
         */
        @JvmStatic fun isRadioEnabled(): Boolean = true

        @JvmStatic fun isPlaybackActive(f: RadioFragmentBaseLegacy): Boolean = f.radioTransportController.isPlaybackActive()

        @JvmStatic fun getPlaybackActivity(f: RadioFragmentBaseLegacy): Activity? = f.activity

        @JvmStatic fun resolvePagerViewPager(f: RadioFragmentBaseLegacy): ViewPager2? = f.pagerHostState.viewPager

        @JvmStatic fun resolveHostContext(f: RadioFragmentBaseLegacy): android.content.Context? = f.context

        /**
         * All of these service getters return the same binding's service, null while it is
         * unbound.
         */
        @JvmStatic fun getNavigationPlaybackService(f: RadioFragmentBaseLegacy) = f.radioPlaybackServiceBinding.service

        @JvmStatic fun getSettingsPlaybackService(f: RadioFragmentBaseLegacy) = f.radioPlaybackServiceBinding.service

        @JvmStatic fun getQueuePlaybackService(f: RadioFragmentBaseLegacy) = f.radioPlaybackServiceBinding.service

        @JvmStatic fun getUiCallbackPlaybackService(f: RadioFragmentBaseLegacy) = f.radioPlaybackServiceBinding.service

        @JvmStatic fun getSearchPlaybackService(f: RadioFragmentBaseLegacy) = f.radioPlaybackServiceBinding.service

        @JvmStatic fun resolveMiniPlayerService(f: RadioFragmentBaseLegacy) = f.radioPlaybackServiceBinding.service

        @JvmStatic fun getLifecyclePlaybackService(f: RadioFragmentBaseLegacy) = f.radioPlaybackServiceBinding.service

        @JvmStatic fun getMetadataPlaybackService(f: RadioFragmentBaseLegacy) = f.radioPlaybackServiceBinding.service

        @JvmStatic fun getEqualizerPlaybackService(f: RadioFragmentBaseLegacy) = f.radioPlaybackServiceBinding.service

        /**
         * Returns the bound playback service, like the getters above.
         */
        @JvmStatic fun resolveInsetsController(f: RadioFragmentBaseLegacy) = f.radioPlaybackServiceBinding.service

        @JvmStatic fun resolveStationAdapter(f: RadioFragmentBaseLegacy): Browse3RadioFragment? = f.currentBrowse3RadioFragment()

        /**
         * Returns currentActiveRadioStationId, so an unresolved id comes back as an empty string.
         */
        @JvmStatic fun resolveStationRepository(f: RadioFragmentBaseLegacy): String = f.currentActiveRadioStationId()

        /**
         * Returns the metadata controller's current station label.
         */
        @JvmStatic fun resolveFavoritesRepository(f: RadioFragmentBaseLegacy): String = f.radioMetadataController.currentStationLabel()

        @JvmStatic fun resolveContentResolver(f: RadioFragmentBaseLegacy): ContentResolver? = f.context?.contentResolver

        @JvmStatic fun resolveAccentColor(f: RadioFragmentBaseLegacy): Int = f.radioToolbarController.resolveToolbarMenuColor()

        /**
         * 600 dp and wider counts as expanded: 599 gives false and 600 gives true.
         */
        @JvmStatic fun isExpandedLayout(f: RadioFragmentBaseLegacy): Boolean = f.resources.configuration.smallestScreenWidthDp >= 600

        @JvmStatic fun isLandscapeOrientation(f: RadioFragmentBaseLegacy): Boolean =
            f.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE

        /**
         * Returns the current now-playing snapshot, or null.
         */
        @JvmStatic fun resolveImageLoader(f: RadioFragmentBaseLegacy): RadioNowPlayingSnapshot? = f.buildRadioNowPlayingSnapshot()

        @JvmStatic fun resolveEventTracker(f: RadioFragmentBaseLegacy): String = f.fragmentInstanceId

        /**
         * True while the fragment has no view.
         */
        @JvmStatic fun isFirstStart(f: RadioFragmentBaseLegacy): Boolean = f.view == null

        /**
         * Masks uiMode down to its night bits. 0x21, night yes with a normal type, masked with
         * 0x30 gives 0x20 and true; 0x11 gives 0x10 and false.
         */
        @JvmStatic fun isDarkTheme(f: RadioFragmentBaseLegacy): Boolean =
            (f.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
                android.content.res.Configuration.UI_MODE_NIGHT_YES

        /**
         * Reports embedded single-tab mode from the logical tab controller.
         */
        @JvmStatic fun isFullscreenMode(f: RadioFragmentBaseLegacy): Boolean = f.radioLogicalTabController.isEmbeddedSingleTabMode()

        @JvmStatic fun resolveLifecycleScope(f: RadioFragmentBaseLegacy) = f.lifecycle

        @JvmStatic fun resolveNavigator(f: RadioFragmentBaseLegacy): RadioNavigationFragmentController = f.radioNavigationController

        /**
         * Clears artwork state for the given station id.
         */
        @JvmStatic fun applyRadioString(f: RadioFragmentBaseLegacy, stationId: String) = f.radioArtworkController.clearForStationSwitch(stationId)

        @JvmStatic fun submitRadioString(f: RadioFragmentBaseLegacy, message: String) = f.radioMetadataController.log(message)

        private const val RADIO_DEBUG_TAG = "RADIO_DEBUG"

        private const val RADIO_NAV_TAG = "RADIO_NAV_TRACE"

        private const val RADIO_CONTEXT_TAG = "RADIO_CONTEXT"

        private const val RADIO_GESTURE_TAG = "RADIO_GESTURE_TRACE"

        private const val INSET_TAG = "INSET_TRACE"

        /**
         * Passed to the engagement promo controller context.
         */
        private const val BANNER_ADS_ENABLED = false

        private const val TAG_THEME_STUDIO_FRAGMENT = "radio_theme_studio_fragment"

        /**
         * The three tab values also appear as literals in createRadioPagerChromeController.
         */
        private const val TAB_GENRES = 0

        private const val TAB_FAVORITES = 1

        private const val TAB_HOME = 2

        private const val VERBOSE_RADIO_THEME_LOGS = false

        /**
         * An LruCache with a maximum size of 96 and the default sizeOf of 1 per entry holds at
         * most 96 URL strings and evicts the least recently used beyond that. As a companion field
         * it is shared by every fragment instance and passed to each artwork controller.
         */
        private val GLOBAL_RADIO_ARTWORK_URL_CACHE =
            LruCache<String, String>(96)

        private fun hasView(fragment: RadioFragmentBaseLegacy): Boolean {
            return fragment.view != null
        }

        private fun isNowPlayingDialogShowing(fragment: RadioFragmentBaseLegacy): Boolean {
            // Leaves the test of the lifecycle state's dialog to the visibility policy.
            return RadioNowPlayingDialogVisibilityPolicy.isShowing(fragment.radioNowPlayingDialogLifecycleState.dialog)
        }

        /**
         * activeStationIdForService, activeStationIdForUi and currentStationIdForQueue all return
         * the same id, so the service, UI callback and queue contexts agree on the active station.
         */
        private fun activeStationIdForService(fragment: RadioFragmentBaseLegacy): String {
            return fragment.currentActiveRadioStationId()
        }

        private fun refreshMiniPlayerSong(fragment: RadioFragmentBaseLegacy) {
            fragment.radioMiniPlayerHostController?.refreshCurrentSong()
        }

        private fun isFragmentAdded(fragment: RadioFragmentBaseLegacy): Boolean {
            return fragment.isAdded
        }

        private fun getPlaybackService(fragment: RadioFragmentBaseLegacy): RadioPlaybackService? {
            return fragment.radioPlaybackServiceBinding.service
        }

        private fun activeStationIdForUi(fragment: RadioFragmentBaseLegacy): String {
            return fragment.currentActiveRadioStationId()
        }

        private fun refreshMiniPlayerSongOnAdd(fragment: RadioFragmentBaseLegacy) {
            fragment.radioMiniPlayerHostController?.refreshCurrentSong()
        }

        // True when the trimmed id is non-empty and differs from any of the three tracked station ids.
        private fun isStationChange(
            fragment: RadioFragmentBaseLegacy,
            stationId: String,
        ): Boolean {
            // For " abc " the trimmed id is "abc". With metadata and artwork ids "abc" and strip
            // id "xyz" this returns true; with all three "abc" it returns false; a blank id
            // returns false whatever the stored ids are.
            val metadataStationId = fragment.metadataState.stationId
            val artworkStationId = fragment.artworkLookupState.stationId
            val stripStationId = fragment.stripSubtitleState.stationId
            val trimmedStationId = StringUtils.trim(stationId).toString()
            return trimmedStationId.isNotEmpty() &&
                (
                    trimmedStationId != metadataStationId ||
                        trimmedStationId != artworkStationId ||
                        trimmedStationId != stripStationId
                    )
        }

        private fun cachePendingStation(
            fragment: RadioFragmentBaseLegacy,
            stationId: String?,
            stationName: String?,
            stationLogoUrl: String?,
            source: String?,
        ) {
            // The station is cached with its id, name and logo; the source is not kept. Nothing is
            // cached if no host controller is present.
            val station = Station()
            station.setStationIdProperty(stationId)
            station.name = stationName
            station.logo = stationLogoUrl
            fragment.radioMiniPlayerHostController?.cachePendingStation(station)
        }

        private fun clearArtworkForStationSwitch(
            fragment: RadioFragmentBaseLegacy,
            stationId: String,
        ) {
            // Clears artwork tied to the old station before a switch; the UI callback station
            // actions call it.
            fragment.radioArtworkController?.clearForStationSwitch(stationId)
        }

        private fun clearPendingStation(fragment: RadioFragmentBaseLegacy) {
            fragment.radioMiniPlayerHostController?.clearPendingStation()
        }

        private fun getPlaybackServiceForQueue(fragment: RadioFragmentBaseLegacy): RadioPlaybackService? {
            return fragment.radioPlaybackServiceBinding.service
        }

        private fun getPagerTabs(fragment: RadioFragmentBaseLegacy): TabLayout? {
            return fragment.pagerTabState.tabs
        }

        private fun getViewPager(fragment: RadioFragmentBaseLegacy): ViewPager2? {
            return fragment.pagerHostState.viewPager
        }

        /**
         * Home and favorites open through the navigation controller; the queue destination actions
         * call these two helpers.
         */
        private fun openHomeNavigation(fragment: RadioFragmentBaseLegacy) {
            fragment.radioNavigationController?.openHome()
        }

        private fun openFavoritesNavigation(fragment: RadioFragmentBaseLegacy) {
            fragment.radioNavigationController?.openRadioFavorites()
        }

        private fun focusRadioSection(
            fragment: RadioFragmentBaseLegacy,
            sectionIndex: Int,
        ) {
            // Uses the pager chrome controller directly for the queue's section focus.
            fragment.radioPagerChromeController.focusRadioSection(sectionIndex)
        }

        private fun currentStationIdForQueue(fragment: RadioFragmentBaseLegacy): String {
            return fragment.currentActiveRadioStationId()
        }

        private fun setSleepSubtitle(
            fragment: RadioFragmentBaseLegacy,
            subtitle: String,
            description: String,
        ) {
            // Routes queue subtitle updates to the sleep timer strip.
            fragment.radioSleepTimerStripController.setSubtitle(subtitle, description)
        }
    }
}
