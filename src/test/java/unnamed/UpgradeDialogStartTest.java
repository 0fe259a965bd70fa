/*
 * Launches the main screen and clicks the home toolbar's upgrade action. It checks that a showing
 * dialog mentions "Go premium", and that neither ShuttleUtils nor the billing manager reports the
 * user as upgraded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The upgrade dialog from the home toolbar's upgrade button; nothing in the run makes the user premium. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogStartTest {

    @Test
    public void theUpgradeButtonOpensThePlansAndTheAppStaysUnpaid() throws Exception {
        MainActivity activity = JobsStart.launch();
        View upgrade = activity.findViewById(R.id.home_toolbar_skin_action);
        assertEquals("Upgrade", upgrade.getContentDescription().toString());
        upgrade.performClick();
        // Idling lets the click's work post the dialog before getLatestDialog reads it.
        JobsStart.idle(20);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertTrue(JobsStart.text(dialog.getWindow().getDecorView()).contains("Go premium"));
        // Billing answers no purchase, so the app stays unpaid.
        assertFalse(ShuttleUtils.isUpgraded());
        // A null billing manager counts as having no purchase, so this check passes both when
        // billing is absent and when it reports nothing active.
        assertFalse(activity.getBillingManager() != null && activity.getBillingManager().hasActivePurchase());
    }
}
