/*
 * Opens settings from the library tab and scrolls the preference list to the feedback entry. It
 * then taps that entry's row and checks that the dialog that opens contains the text "Enjoying the
 * app?".
 */
package com.caldanix.media.music.musicplayer.search.player.ui.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.JobsStart.find;
import static unnamed.JobsStart.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import unnamed.JobsStart;

/** The settings' feedback entry asks how the app is liked, the way to the feedback form. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFeedbackTest {

    @Test
    public void theFeedbackEntryOpensTheSentimentPrompt() throws Exception {
        MainActivity activity = JobsStart.launch(new Intent(Intent.ACTION_MAIN));
        View root = activity.getWindow().getDecorView();
        ((BottomNavigationView) activity.findViewById(R.id.homeBottomNav)).setSelectedItemId(R.id.nav_library);
        // Running the main looper's queue lets the tab switch settle before the settings item is
        // sent.
        shadowOf(Looper.getMainLooper()).idle();
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_settings));
        waitFor(() -> !find(root, "Playback").isEmpty());
        // The preference list only lays out rows near the screen, so the row must be scrolled into
        // view before find can see its text.
        JobsStart.fragment(activity.getSupportFragmentManager(), SettingsParentFragment.SettingsFragment.class).scrollToPreference("pref_feedback");
        waitFor(() -> !find(root, "Send feedback").isEmpty());

        View row = find(root, "Send feedback").get(0);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // The dialog is shown asynchronously, so the test waits until the latest dialog exists and
        // is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog has its own window, so its text is searched in that window's decor view, not
        // the activity's.
        assertTrue(!JobsStart.find(dialog.getWindow().getDecorView(), "Enjoying the app?").isEmpty());
    }
}
