package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.RatingBar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The rate prompt at the start once it is due: "not really" opens the feedback form, whose rating
 * and text go to the feedback store (Firestore's stand-in), and the prompt is snoozed.
 */
@RunWith(RobolectricTestRunner.class)
public class RatePromptStartTest {

    @Test
    public void aDuePromptAsksAndNegativeFeedbackIsSent() throws Exception {
        JobsStart.noOutsideHosts();
        Application app = RuntimeEnvironment.getApplication();
        // The app's Firebase options are not in this build: the test makes the default app the feedback store hangs on.
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("feedback-test").setApiKey("key").build());
        SharedPreferences prompts = app.getSharedPreferences("prompt_decision_state", 0);
        // Two days after the install of this version, the third session, a rating asked for and in-app reviews used up.
        prompts.edit().putInt("rate_fresh_start_version", 8060).putInt("last_prompt_seen_version", 8060)
                .putLong("rate_fresh_start_time", System.currentTimeMillis() - 2 * 86_400_000L).putInt("total_sessions", 3)
                .putBoolean("pending_rate", true).putInt("rate_in_app_attempt_count", 3).commit();

        JobsStart.launch();
        // The prompt gate runs two seconds after the screen resumes.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Dialog sentiment = ShadowDialog.getLatestDialog();
        assertTrue(JobsStart.text(sentiment.getWindow().getDecorView()).contains("Enjoying the app?"));
        ((AppAlertDialog) sentiment).getButtonByWhich(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        JobsStart.idle(5);

        Dialog form = ShadowDialog.getLatestDialog();
        ((RatingBar) form.findViewById(R.id.ratingBarFeedback)).setRating(2);
        ((EditText) form.findViewById(R.id.editFeedbackInput)).setText("Too many prompts");
        form.findViewById(R.id.btnFeedbackSend).performClick();
        LocalWebServices.idleUntil(() -> !form.isShowing());
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertFalse(prompts.getBoolean("pending_rate", true));
        assertTrue(prompts.getLong("rate_snooze_until_time", 0) > System.currentTimeMillis());
    }
}
