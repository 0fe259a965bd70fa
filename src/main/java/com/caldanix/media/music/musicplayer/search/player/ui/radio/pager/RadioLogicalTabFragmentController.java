/*
 * Decides which logical radio tab to show first and whether a selected tab gets saved. It reads
 * the host fragment's arguments, the pager adapter and the stored setting, and hands each decision
 * to the static rules in RadioLogicalTabStateResolver. The adapter is fetched again on every call,
 * so results follow whichever adapter the pager state holds at that moment.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.ScreenSliderPagerFragment;

import java.util.Objects;

import unnamed.LogicalTabPersistTask;
import unnamed.SettingsManager;

public final class RadioLogicalTabFragmentController {
    private final RadioLogicalTabHostContext hostContext;
    private final RadioLogicalTabStateContext state;
    private final RadioLogicalTabArgumentKeys keys;
    private final RadioLogicalTabIds tabs;

    public RadioLogicalTabFragmentController(
            RadioLogicalTabHostContext hostContext,
            RadioLogicalTabStateContext state,
            RadioLogicalTabArgumentKeys keys,
            RadioLogicalTabIds tabs
    ) {
        this.hostContext = Objects.requireNonNull(hostContext, "hostContext");
        this.state = Objects.requireNonNull(state, "state");
        this.keys = Objects.requireNonNull(keys, "keys");
        this.tabs = Objects.requireNonNull(tabs, "tabs");
    }

    /**
     * Unpacks a shared context; the null check on context runs before its getters are used, and
     * the main constructor then checks each part again.
     */
    public RadioLogicalTabFragmentController(RadioLogicalTabControllerContext context) {
        this(
                Objects.requireNonNull(context, "context").getHost(),
                context.getState(),
                context.getKeys(),
                context.getTabs()
        );
    }

    public boolean isEmbeddedSingleTabMode() {
        return RadioLogicalTabStateResolver.isEmbeddedSingleTabMode(
                hostContext.getHost().getArguments(),
                keys.getEmbeddedSingleTabKey()
        );
    }

    public void persistCurrentLogicalTab(int logicalTabId) {
        ScreenSliderPagerFragment adapter = state.getPagerHostState().getAdapter();
        // With no adapter yet the tab counts as supported. With an adapter, a tab it cannot place
        // (a negative position) blocks saving, and so does embedded single-tab mode.
        boolean canPersistLogicalTab = adapter == null || adapter.getPositionForLogicalTab(logicalTabId) >= 0;
        if (!RadioLogicalTabStateResolver.shouldPersistLogicalTab(
                isEmbeddedSingleTabMode(),
                canPersistLogicalTab
        )) {
            return;
        }

        // Storing is handed to SettingsManager.runInBackground, so the value may not be stored
        // yet when this method returns.
        SettingsManager prefs = SettingsManager.getInstance();
        SettingsManager.runInBackground(new LogicalTabPersistTask(prefs, logicalTabId));
    }

    public int resolveInitialLogicalTab() {
        int pinned = resolvePinnedLogicalTab();
        // The home tab id is passed as the default, for when no value is stored under this key.
        int savedLogicalTab = SettingsManager.getInstance().getIntPref(
                "pref_radio_last_logical_tab",
                tabs.getHomeTab()
        );
        ScreenSliderPagerFragment adapter = state.getPagerHostState().getAdapter();
        // The saved tab only counts when an adapter exists and can place it, so before the adapter
        // is set this falls back to home unless a tab is pinned. For example, pinned -1 and a
        // saved genres id that the adapter maps to position 1 give the genres tab.
        return RadioLogicalTabStateResolver.resolveInitialLogicalTab(
                pinned,
                savedLogicalTab,
                adapter != null && adapter.getPositionForLogicalTab(savedLogicalTab) >= 0,
                tabs.getHomeTab(),
                tabs.getGenresTab()
        );
    }

    public int resolvePinnedLogicalTab() {
        return RadioLogicalTabStateResolver.resolvePinnedLogicalTab(
                hostContext.getHost().getArguments(),
                keys.getPinnedLogicalTabKey(),
                tabs.getHomeTab(),
                tabs.getGenresTab()
        );
    }
}
