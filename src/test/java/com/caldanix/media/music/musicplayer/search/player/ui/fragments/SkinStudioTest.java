package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import static org.junit.Assert.assertEquals;
import static unnamed.JobsStart.waitFor;

import android.content.Intent;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.JobsStart;
import unnamed.SettingsManager;

@RunWith(RobolectricTestRunner.class)
public class SkinStudioTest {

    @Test
    public void theSkinShortcutOpensTheStudioAndAPickedAccentIsStored() throws Exception {
        MainActivity activity = JobsStart.launch(new Intent(MusicPlayerApplication.SKIN));
        waitFor(() -> JobsStart.fragment(activity.getSupportFragmentManager(), SkinFragment.class) != null);
        SkinFragment studio = JobsStart.fragment(activity.getSupportFragmentManager(), SkinFragment.class);
        RecyclerView accents = (RecyclerView) ((ViewGroup) ((ViewGroup) studio.requireView()).getChildAt(0)).getChildAt(1);
        waitFor(() -> accents.getChildCount() > 1);
        accents.getChildAt(1).performClick();
        waitFor(() -> SettingsManager.getPreferences().getInt(SettingsManager.accentColorKey, 0) == SkinFragment.ACCENT_COLORS[1]);
        assertEquals(SkinFragment.ACCENT_COLORS[1], SettingsManager.getPreferences().getInt(SettingsManager.accentColorKey, 0));
    }
}
