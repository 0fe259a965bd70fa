/*
 * Wires the optional Radio toolbar buttons in one pass when the fragment attaches. Every view
 * parameter may be null and is skipped when absent. Search and upgrade clicks log a
 * RADIO_TOOLBAR_ACTION line with the view description and then run their callback, the more button
 * goes through runMoreClick, and the fixed browse and bridge buttons are hidden with their
 * listeners removed. The toolbar colour listener is registered last, after all click wiring.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.ToolbarPopupStyler;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.function.Consumer;
import java.util.function.Function;

import unnamed.EventBuilder;

/**
 * Attach-time wiring for the optional Radio toolbar buttons: hides unused views and sets the click
 * listeners of the others.
 */
public final class RadioToolbarSetupBinder {

    private RadioToolbarSetupBinder() {
    }

    /** The more button's click (ClickDispatcher's default kind): logged, then handed to onMoreClick. */
    public static void runMoreClick(String navTag, Function<View, String> describeToolbarAction, Consumer<View> onMoreClick, View view) {
        // The description is computed before onMoreClick runs, so the log shows the view as it was
        // at the moment of the click.
        AppLog.d(navTag, "RADIO_TOOLBAR_ACTION event=more_click " + describeToolbarAction.apply(view));
        onMoreClick.accept(view);
    }

    public static void bind(
            @NonNull RadioFragment host,
            @Nullable Toolbar toolbarView,
            @Nullable View hiddenToolbarView,
            @Nullable View searchButtonView,
            @Nullable View upgradeButtonView,
            @Nullable View moreButtonView,
            @Nullable View fixedSearchButtonView,
            @Nullable View fixedBrowseButtonView,
            @Nullable View fixedBridgeButtonView,
            @NonNull String navTag,
            @NonNull Function<View, String> describeToolbarAction,
            @NonNull Runnable onSearchClick,
            @NonNull Runnable onUpgradeClick,
            @NonNull Consumer<View> onMoreClick,
            @NonNull Runnable registerToolbarColorListener) {
        ToolbarPopupStyler.attach(toolbarView);
        if (hiddenToolbarView != null) {
            hiddenToolbarView.setVisibility(View.GONE);
        }
        if (searchButtonView != null) {
            // The search button is hidden here but still gets a listener below, so if other code
            // makes it visible its clicks work without rebinding.
            searchButtonView.setVisibility(View.GONE);
        }
        if (searchButtonView != null) {
            searchButtonView.setOnClickListener(view -> {
                AppLog.d(navTag, "RADIO_TOOLBAR_ACTION event=search_click " + describeToolbarAction.apply(view));
                onSearchClick.run();
            });
        }
        if (upgradeButtonView != null) {
            // The upgrade button's accessibility label uses the same btn_upgrade string the
            // toolbar controller uses as the upgrade label when tinting.
            upgradeButtonView.setContentDescription(host.getString(R.string.btn_upgrade));
        }
        if (upgradeButtonView != null) {
            upgradeButtonView.setOnClickListener(view -> {
                AppLog.d(navTag, "RADIO_TOOLBAR_ACTION event=upgrade_click " + describeToolbarAction.apply(view));
                onUpgradeClick.run();
            });
        }
        if (moreButtonView != null) {
            // Goes through runMoreClick so the more click's logging and dispatch stay in one
            // method that can also be called directly.
            moreButtonView.setOnClickListener(view -> runMoreClick(navTag, describeToolbarAction, onMoreClick, view));
        }
        if (fixedSearchButtonView != null) {
            fixedSearchButtonView.setOnClickListener(__ -> {
                // Fixed search reuses onSearchClick but records a radio_shell event through
                // EventBuilder instead of an AppLog line.
                EventBuilder.logRadioAction("radio_shell", "fixed_search", null, null, null);
                onSearchClick.run();
            });
        }
        if (fixedBrowseButtonView != null) {
            AppLog.d(navTag, "RADIO_FIXED_BROWSE_TOP500 visible=false");
            fixedBrowseButtonView.setVisibility(View.GONE);
            // Clearing the listener as well as hiding the view means a later visibility change
            // cannot bring back a working browse button.
            fixedBrowseButtonView.setOnClickListener(null);
        }
        if (fixedBridgeButtonView != null) {
            fixedBridgeButtonView.setVisibility(View.GONE);
            fixedBridgeButtonView.setOnClickListener(null);
        }
        // Runs after all other wiring, even when every view argument is null.
        registerToolbarColorListener.run();
    }
}
