/*
 * Covers the "what's new" dialog shown after an update and the decisions of
 * AppUpdatePolicy.evaluate. These compare grace, newer-version and minimum-version cases by
 * changing one argument at a time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.AppUpdatePolicy;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.AppUpdatePolicyDecision;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.AppUpdatePolicyMode;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.AppUpdatePromptMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The "what's new" dialog at the start after an update, and the update prompt's policy. */
@RunWith(RobolectricTestRunner.class)
public class ChangelogStartTest {

    @Test
    public void theChangelogShowsOnceAfterAnUpdate() throws Exception {
        // An older stored version code makes the launch treat this start as the first after an
        // update.
        SettingsManager.putInt(8000, "version_code");
        JobsStart.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(JobsStart.text(dialog.getWindow().getDecorView()).contains("What's new"));
        // Launch overwrites the stored code with 8060, so a later start with the same code no
        // longer sees an update.
        assertEquals(8060, SettingsManager.getInt("version_code", -1));
    }

    @Test
    public void theGraceWindowEndsInARequiredUpdateAndRestartsForANewerVersion() {
        long hour = 3_600_000L, now = 100 * hour;
        // The last argument is 25 hours before now against a 24-hour span, and the eighth equals
        // the third (12): the result is REQUIRED.
        AppUpdatePolicyDecision late = AppUpdatePolicy.INSTANCE.evaluate(AppUpdatePolicyMode.GRACE, 10, 12, 0, now, 24 * hour, 12, now - 25 * hour);
        assertEquals(AppUpdatePromptMode.REQUIRED, late.getPromptMode());
        // Only the third argument changes, to 13; the grace restarts and its start time becomes
        // now.
        AppUpdatePolicyDecision newer = AppUpdatePolicy.INSTANCE.evaluate(AppUpdatePolicyMode.GRACE, 10, 13, 0, now, 24 * hour, 12, now - 25 * hour);
        assertEquals(AppUpdatePromptMode.GRACE, newer.getPromptMode());
        assertEquals(now, newer.getGraceStartedAtMs());
        // An app that meets the minimum supported version is only offered the update, even when forced.
        assertEquals(AppUpdatePromptMode.OPTIONAL, AppUpdatePolicy.INSTANCE.evaluate(AppUpdatePolicyMode.FORCE, 10, 12, 9, now, hour, 0, 0).getPromptMode());
        // Same FORCE call with the fourth argument at 0 instead of 9, so the result is REQUIRED.
        assertEquals(AppUpdatePromptMode.REQUIRED, AppUpdatePolicy.INSTANCE.evaluate(AppUpdatePolicyMode.FORCE, 10, 12, 0, now, hour, 0, 0).getPromptMode());
    }
}
