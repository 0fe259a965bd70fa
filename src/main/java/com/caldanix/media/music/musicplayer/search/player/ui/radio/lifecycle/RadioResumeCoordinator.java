/*
 * Runs the Radio resume sequence as a single static method in a fixed order. It first re-allows
 * metadata attach, restarts the engagement timing window and restores playback tracking and the
 * favicon. It then schedules the toolbar tint, dismisses dialogs and clears subscriptions, and
 * refreshes toolbar, visualizer, theme, promo, mini player, app bar, tab tint, pager layout and
 * banner in turn, calling finishResume last. Every behavior arrives as a callback or state holder,
 * so the class keeps no fields besides INSTANCE.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import android.os.SystemClock;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.HomeRootFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragmentReactiveSubscriptions;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement.RadioEngagementPromoState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataListenerState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerTabState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarActionState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarDeferredTintCoordinator;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.material.tabs.TabLayout;

import unnamed.HideViewAction;
import androidx.fragment.app.Fragment;
import unnamed.AppHandlers;

/** Owner of the resume-order contract for Radio. */
public final class RadioResumeCoordinator {
    public static final RadioResumeCoordinator INSTANCE = new RadioResumeCoordinator();

    private RadioResumeCoordinator() {
    }

    /**
     * Every argument is used unconditionally except hostFragment, which may be null because
     * instanceof rejects null, and the two tab tint functions, which run only when a selected tab
     * exists.
     */
    public static final void afterSuper(Fragment fragmentContext, Fragment hostFragment, String tag, RadioMetadataListenerState metadataListenerState, RadioEngagementPromoState engagementPromoState, java.lang.Runnable restorePlaybackTracking, java.lang.Runnable rehydrateFaviconIfNeeded, RadioToolbarActionState toolbarActionState, java.util.function.IntSupplier currentIconTint, java.util.function.IntConsumer applyCustomToolbarActionTint, java.lang.Runnable dismissRadioDialogsAndReportMenu, RadioFragmentReactiveSubscriptions subscriptions, java.lang.Runnable refreshToolbarPauseTabs, java.lang.Runnable updateVisualizerAnchor, java.lang.Runnable syncVisualizerPreferences, java.lang.Runnable requestThemeBackgroundApply, java.lang.Runnable updateEngagementPromoVisibilityAndMaybeRequestBanner, java.lang.Runnable configureExitBackHandler, java.lang.Runnable configureThemeEntry, java.lang.Runnable refreshPagerHeaderThemeAfterToggle, java.lang.Runnable refreshFixedShortcutSurfaces, java.util.function.BooleanSupplier resolveEmbeddedSingleTabMode, java.lang.Runnable syncCollapsedMiniPlayerForRootSingleTab, java.lang.Runnable syncLegacyMiniStripVisibility, java.lang.Runnable hideLegacyMiniStripForRadio, java.lang.Runnable entryPayloadRefreshAppBarTextVisibility, java.lang.Runnable entryPayloadApplyPagerHeaderSurfaceToAppBarPaint, RadioPagerTabState pagerTabState, java.util.function.IntUnaryOperator resolveTabInactiveTintMapped, java.util.function.IntConsumer applyCurrentTabInactiveTint, java.lang.Runnable requestPagerLayoutAfterLiveHeaderChange, java.lang.Runnable refreshBannerAdContainerVisibility, java.lang.Runnable showHideMiniPlayerBar, java.lang.Runnable finishResume) {
        metadataListenerState.allowAttach();
        if (hostFragment instanceof HomeRootFragment) {
            ((HomeRootFragment) hostFragment).setUnifiedRootSelectionHint(true);
        }
        AppLog.d(tag, "onResume");
        AppHandlers manager = engagementPromoState.getManager();
        // The window restarts only if it was initialized, time remains and it is not already
        // running. A window with remainingMs of 0 stays stopped, and a running window keeps its
        // earlier start time. elapsedRealtime is monotonic, so wall-clock changes do not distort
        // the start time that is persisted.
        if (manager != null && manager.windowInitialized && manager.remainingMs > 0L && !manager.windowRunning) {
            manager.windowStartElapsedMs = SystemClock.elapsedRealtime();
            manager.windowRunning = true;
            manager.persistState();
        }
        restorePlaybackTracking.run();
        rehydrateFaviconIfNeeded.run();
        // The coordinator receives the supplier itself rather than a color, so the color is read
        // whenever the coordinator calls it.
        RadioToolbarDeferredTintCoordinator.postApplyPopupThenActionTint(fragmentContext, toolbarActionState.getToolbar(), currentIconTint, applyCustomToolbarActionTint);
        dismissRadioDialogsAndReportMenu.run();
        // This is the same clear call as RadioPauseCoordinator.afterSuper, so resuming does not
        // depend on the pause path having run.
        subscriptions.clear();
        refreshToolbarPauseTabs.run();
        updateVisualizerAnchor.run();
        syncVisualizerPreferences.run();
        requestThemeBackgroundApply.run();
        updateEngagementPromoVisibilityAndMaybeRequestBanner.run();
        // Only these two steps are guarded: an exception is logged and resume continues, but if
        // configureExitBackHandler throws, configureThemeEntry is skipped.
        try {
            configureExitBackHandler.run();
            configureThemeEntry.run();
        } catch (Exception e) {
            AppLog.e(e);
        }
        // The manager is read again instead of reusing the earlier value, so a manager set by the
        // callbacks above is picked up.
        AppHandlers resumeManager = engagementPromoState.getManager();
        // enabled is static and is set before the task is queued, so while it stays true later
        // resumes of any instance queue nothing more.
        if (resumeManager != null && !AppHandlers.enabled) {
            AppHandlers.enabled = true;
            AppHandlers.backgroundExecutor.execute(new HideViewAction(5, resumeManager));
        }
        refreshPagerHeaderThemeAfterToggle.run();
        refreshFixedShortcutSurfaces.run();
        // Embedded single-tab mode syncs the collapsed mini player and the legacy strip; any other
        // mode hides the strip.
        if (resolveEmbeddedSingleTabMode.getAsBoolean()) {
            syncCollapsedMiniPlayerForRootSingleTab.run();
            syncLegacyMiniStripVisibility.run();
        } else {
            hideLegacyMiniStripForRadio.run();
        }
        entryPayloadRefreshAppBarTextVisibility.run();
        entryPayloadApplyPagerHeaderSurfaceToAppBarPaint.run();
        TabLayout tabs = pagerTabState.getTabs();
        // With no tab layout, or with no tab selected (position -1, for which getTabAt returns
        // null), the inactive tint step below is skipped.
        TabLayout.Tab tabHolder = tabs != null ? tabs.getTabAt(tabs.getSelectedTabPosition()) : null;
        if (tabHolder != null) {
            // The selected tab's position is mapped to a tint value, for example position 2 maps
            // to whatever resolveTabInactiveTintMapped returns for 2, and that value is applied.
            applyCurrentTabInactiveTint.accept(resolveTabInactiveTintMapped.applyAsInt(tabHolder.getPosition()));
        }
        requestPagerLayoutAfterLiveHeaderChange.run();
        refreshBannerAdContainerVisibility.run();
        showHideMiniPlayerBar.run();
        // finishResume runs after every refresh above, including the ones that follow a logged
        // exception.
        finishResume.run();
    }
}
