/*
 * Static entry points for radio navigation requests, each taking the fragment's added flag and
 * state as plain arguments. Most of them skip their work and log when the fragment is not added.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation;

import androidx.viewpager2.widget.ViewPager2;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.function.IntConsumer;

import unnamed.AnalyticsLogger;
import unnamed.Browse3RadioFragment;
import unnamed.PersonalController;
import unnamed.PlaylistSource;
import unnamed.MessageFormatter;

public final class RadioFragmentNavigationCoordinator {

    public static final RadioFragmentNavigationCoordinator INSTANCE = new RadioFragmentNavigationCoordinator();

    private RadioFragmentNavigationCoordinator() {}

    /**
     * Logs and runs the fallback unconditionally; there is no non-fallback path.
     */
    public static final void openFavoriteGenrePath(String tag, Runnable fallback) {
        AppLog.d(tag, "RADIO_FAVORITE_GENRE_PATH event=fallback");
        fallback.run();
    }

    /**
     * Does nothing when the fragment is not added or no browse fragment is available.
     */
    public static final void openFavorites(boolean added, Browse3RadioFragment browse3RadioFragment) {
        if (!added || browse3RadioFragment == null) {
            return;
        }
        PersonalController navigator = browse3RadioFragment.getPersonalController();
        // The search workflow is hidden before the favorites source is opened.
        navigator.selectPersonalSource(PlaylistSource.FAVORITES);
    }

    public static final void openHome(boolean added, String tag, int logicalTab, int targetPosition, ViewPager2 viewPager, IntConsumer persistCurrentLogicalTab, Runnable focusHome) {
        // The logical tab is persisted before the added check, so it is saved even when the
        // fragment is detached and the switch is skipped.
        persistCurrentLogicalTab.accept(logicalTab);
        if (!added) {
            AppLog.d(tag, "RADIO_OPEN_HOME_SKIPPED detached");
            return;
        }
        MessageFormatter.logLabeledValues("RADIO_OPEN_HOME current=", viewPager != null ? viewPager.getCurrentItem() : -1, " target=", targetPosition, tag);
        // Without a pager, only focusHome runs. The log above then reports current=-1.
        if (viewPager != null) {
            viewPager.setCurrentItem(targetPosition, false);
        }
        focusHome.run();
    }

    public static final void openIfAdded(boolean added, Runnable action) {
        if (added) {
            action.run();
        }
    }

    /**
     * Dismisses the dialog before focusing home.
     */
    public static final void openRecordingsFromFeedback(Runnable dismissCurrentRadioDialog, Runnable focusHome) {
        dismissCurrentRadioDialog.run();
        focusHome.run();
    }

    public static final void openSearch(boolean added, String tag, Browse3RadioFragment browse3RadioFragment) {
        if (!added) {
            AppLog.w(tag, "RADIO_SEARCH_OPEN skipped | fragment_not_added");
            return;
        }
        // The analytics event is sent once the fragment is added, even if no browse fragment is
        // available to run the search.
        AnalyticsLogger.logEvent(null, "radio_search_page_opened");
        if (browse3RadioFragment != null) {
            browse3RadioFragment.runSearch();
        } else {
            AppLog.w(tag, "RADIO_SEARCH_OPEN skipped | browse3_fragment_unavailable");
        }
    }

}
