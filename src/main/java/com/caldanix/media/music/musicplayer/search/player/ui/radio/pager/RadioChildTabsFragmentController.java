/*
 * Coordinates the radio pager's child tabs for the host RadioFragment. Tab notifications are
 * forwarded to RadioChildTabNotifier with the host, library tab visibility is kept in
 * RadioLibraryTabState, and rebinds are queued through the scheduler held by the actions.
 * refreshLibraryTabAvailabilityFromStorage starts an asynchronous availability load.
 * applyLibraryContentAvailability accepts a result and updates visibility only while the host is
 * still added.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import unnamed.ElevationOverlay;

public final class RadioChildTabsFragmentController {
    private final RadioChildTabsActions actions;
    private final RadioChildTabsHostContext hostContext;
    private final RadioChildTabsStateContext state;

    public RadioChildTabsFragmentController(RadioChildTabsHostContext hostContext, RadioChildTabsStateContext radioChildTabsStateContext, RadioChildTabsActions radioChildTabsActions) {
        this.hostContext = hostContext;
        this.state = radioChildTabsStateContext;
        this.actions = radioChildTabsActions;
    }

    /**
     * If the host has been removed by the time a result arrives, the result is dropped and the tab
     * state is left as it was.
     */
    public static void applyLibraryContentAvailability(RadioChildTabsFragmentController controller, boolean hasContent) {
        if (!controller.hostContext.getHost().isAdded()) {
            return;
        }
        controller.onRadioLibraryContentAvailabilityChanged(hasContent);
    }

    public final void boostPagerTouchSlop() {
        RadioPagerTouchSlopBooster.boost(this.state.getPagerHostState().getViewPager(), this.hostContext.getLogTag());
    }

    public final boolean hasRadioLibraryTabVisible() {
        return this.state.getLibraryTabState().getVisible();
    }

    public final void notifyBottomInsetChanged() {
        RadioChildTabNotifier.notifyBottomInsetChanged(this.hostContext.getHost());
    }

    public final void notifyCurrentStationChanged() {
        RadioChildTabNotifier.notifyCurrentStationChanged(this.hostContext.getHost());
    }

    public final void notifyPlaybackChanged() {
        RadioChildTabNotifier.notifyPlaybackChanged(this.hostContext.getHost());
    }

    public final void notifyThemeChanged() {
        RadioChildTabNotifier.notifyThemeChanged(this.hostContext.getHost());
    }

    /**
     * updateVisible reports whether the value changed, but that is ignored here, so passing the
     * current value again does nothing.
     */
    public final void onRadioLibraryContentAvailabilityChanged(boolean hasContent) {
        this.state.getLibraryTabState().updateVisible(hasContent);
    }

    public final void onRadioLibraryStoragePossiblyChanged() {
    }

    /**
     * A committed library change rereads storage to decide whether the library tab should show.
     */
    public final void onRadioLibraryMutationCommitted() {
        refreshLibraryTabAvailabilityFromStorage();
    }

    public final void refreshLibraryTabAvailabilityFromStorage() {
        Context context = this.hostContext.getHost().getContext();
        // With no context, as when the fragment is not attached, no load starts and visibility
        // keeps its last value.
        if (context == null) {
            return;
        }
        RadioFragment host = this.hostContext.getHost();
        RadioLibraryContentAvailabilityLoader radioLibraryContentAvailabilityLoader = RadioLibraryContentAvailabilityLoader.INSTANCE;
        // A new adapter around the loader singleton supplies the content check, and this
        // controller is wrapped in the final loadAsync argument.
        RadioLibraryContentAvailabilityLoader.loadAsync(host, context, new LibraryContentResolverAdapter(radioLibraryContentAvailabilityLoader), new ElevationOverlay(19, this));
    }

    /**
     * The scheduler coalesces calls: only the latest logical tab is kept until the posted rebind
     * runs.
     */
    public final void scheduleLibraryTabRebind(int i) {
        this.actions.getLibraryTabRebindScheduler().schedule(i);
    }

    public final void setPagerUserInputEnabledForNestedShelf(boolean requested) {
        ViewPager2 viewPager = this.state.getPagerHostState().getViewPager();
        // With no pager bound there is nothing to change.
        if (viewPager == null) {
            return;
        }
        boolean userInputEnabled = viewPager.isUserInputEnabled();
        // When input is already disabled, it logs a no-op with the current page and returns
        // without touching the pager.
        if (!userInputEnabled) {
            AppLog.d(this.hostContext.getNavTag(), "RADIO_PAGER_INPUT_NOOP requested=" + requested + " applied=false current=" + viewPager.getCurrentItem());
            return;
        }
        // Pager input is only ever switched off here, whatever was requested.
        AppLog.d(this.hostContext.getNavTag(), "RADIO_PAGER_INPUT_SET from=" + userInputEnabled + " requested=" + requested + " applied=false current=" + viewPager.getCurrentItem());
        viewPager.setUserInputEnabled(false);
    }

    /**
     * Unpacks a RadioChildTabsControllerContext into the three-argument constructor.
     */
    public RadioChildTabsFragmentController(RadioChildTabsControllerContext radioChildTabsControllerContext) {
        this(radioChildTabsControllerContext.getHost(), radioChildTabsControllerContext.getState(), radioChildTabsControllerContext.getActions());
    }
}
