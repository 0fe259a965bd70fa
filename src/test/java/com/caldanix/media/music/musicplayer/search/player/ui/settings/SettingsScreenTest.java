/*
 * Opens settings from the library tab and enters the Playback sub-screen. It then taps the switch
 * for pausing when the headset is unplugged. The test checks that SettingsManager now reads false
 * for "pref_headset_disconnect".
 */
package com.caldanix.media.music.musicplayer.search.player.ui.settings;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.JobsStart.find;
import static unnamed.JobsStart.waitFor;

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
import unnamed.JobsStart;
import unnamed.SettingsManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    @Test
    public void aSwitchTurnedOffInSettingsIsStoredAndReadBack() throws Exception {
        MainActivity activity = JobsStart.launch(new Intent(Intent.ACTION_MAIN));
        View root = activity.getWindow().getDecorView();
        ((BottomNavigationView) activity.findViewById(R.id.homeBottomNav)).setSelectedItemId(R.id.nav_library);
        // Idling the main looper lets the tab switch finish before the options item is sent.
        shadowOf(Looper.getMainLooper()).idle();
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_settings));
        waitFor(() -> !find(root, "Playback").isEmpty());

        // Playback is a sub-screen, so its row is tapped before its switches can be found.
        tap(find(root, "Playback").get(0));
        waitFor(() -> !find(root, "Pause when the headset is unplugged").isEmpty());
        tap(find(root, "Pause when the headset is unplugged").get(0));
        // The default of true means that only a stored false satisfies the check; an absent key
        // would keep the loop waiting.
        waitFor(() -> !SettingsManager.getBooleanPref("pref_headset_disconnect", true));
        assertFalse(SettingsManager.getBooleanPref("pref_headset_disconnect", true));
    }

    /** A tap on the row the text stands in. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }
}
