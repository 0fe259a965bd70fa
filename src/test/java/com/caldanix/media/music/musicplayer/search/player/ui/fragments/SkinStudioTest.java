package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static unnamed.JobsStart.waitFor;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import unnamed.JobsStart;
import unnamed.SettingsManager;

/** J16: the skin shortcut's studio; an accent picked there repaints the shown bottom navigation (the library's tabs) at once and after Apply. */
@RunWith(RobolectricTestRunner.class)
public class SkinStudioTest {

    @Test
    public void anAccentPickedInTheStudioRepaintsTheBottomNavigation() throws Exception {
        MainActivity activity = JobsStart.launch(new Intent(MusicPlayerApplication.SKIN));
        waitFor(() -> JobsStart.fragment(activity.getSupportFragmentManager(), SkinFragment.class) != null);
        SkinFragment studio = JobsStart.fragment(activity.getSupportFragmentManager(), SkinFragment.class);
        // The first launch draws a random theme; the AMOLED skin (its dark card keeps any accent readable) makes the start known.
        studio.requireView().findViewById(R.id.action_skin).performClick();
        AlertDialog skins = (AlertDialog) ShadowDialog.getLatestDialog();
        skins.getListView().performItemClick(null, 0, 0);
        skins.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "preset_amoled".equals(SettingsManager.getPreferences().getString("pref_theme_preset_id", "")));
        // Amber (index 4) is none of the accents the AMOLED skin starts with.
        int amber = SkinFragment.ACCENT_COLORS[4];
        assertNotEquals(amber, selectedIconTint(activity));
        RecyclerView accents = (RecyclerView) ((ViewGroup) ((ViewGroup) studio.requireView()).getChildAt(0)).getChildAt(1);
        waitFor(() -> accents.getChildCount() > 4);
        accents.getChildAt(4).performClick();
        waitFor(() -> selectedIconTint(activity) == amber);
        // Apply closes the studio; the shown bottom navigation (of the activity, recreated or not) keeps the accent.
        studio.requireView().findViewById(android.R.id.button1).performClick();
        waitFor(() -> resumed() != null && JobsStart.fragment(resumed().getSupportFragmentManager(), SkinFragment.class) == null);
        assertEquals(amber, selectedIconTint(resumed()));
        assertEquals(amber, SettingsManager.getPreferences().getInt(SettingsManager.accentColorKey, 0));
    }

    private static MainActivity resumed() {
        return (MainActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream().findFirst().orElse(null);
    }

    private static int selectedIconTint(MainActivity activity) {
        BottomNavigationView nav = JobsStart.view(activity.getWindow().getDecorView(), BottomNavigationView.class);
        return nav.getItemIconTintList().getColorForState(new int[]{android.R.attr.state_checked}, 0);
    }
}
