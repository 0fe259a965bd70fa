/*
 * Checks that a declined delete leads to hiding a song, and that the settings let it back. The
 * delete's trash request is answered RESULT_CANCELED, so the provider still lists the song. Its
 * Blacklist entry then hides it from the library tab. The settings are opened from the options
 * menu, then Library and Blacklist. A tap on song2.wav in the blacklist dialog removes it, and
 * after two back presses the song is listed again. tap skips matches inside the bottom navigation,
 * since "Library" is also a tab.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;
import static unnamed.JobsStart.find;
import static unnamed.JobsStart.waitFor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** J13: a song whose delete the user declined is hidden from its menu, then let back from the settings' blacklist. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LocalSongBlacklistTest {

    @Test
    public void aSongHiddenAfterADeclinedDeleteComesBackFromTheSettingsBlacklist() throws Exception {
        // Reuses LocalSongDeleteTest's setup to put songs 1 and 2 in the fake media provider.
        new LocalSongDeleteTest().songsOnTheDevice();
        AppCompatActivity activity = JobsStart.launch(new Intent(Intent.ACTION_MAIN));
        View root = activity.getWindow().getDecorView();
        ((BottomNavigationView) activity.findViewById(R.id.homeBottomNav)).setSelectedItemId(R.id.nav_library);
        waitFor(() -> !find(root, "Second song").isEmpty());

        LocalSongDeleteTest.menu(root, "Second song", "Delete");
        ((AppAlertDialog) ShadowDialog.getLatestDialog()).getButtonByWhich(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the trash consent request, then declines it, leaving the provider's ids
        // unchanged.
        waitFor(() -> shadowOf(activity).getLastIntentSenderRequest() != null);
        shadowOf(activity).callOnActivityResult(shadowOf(activity).getLastIntentSenderRequest().requestCode, Activity.RESULT_CANCELED, null);
        // After the declined delete, the song is hidden through its Blacklist menu entry instead.
        LocalSongDeleteTest.menu(root, "Second song", "Blacklist");
        waitFor(() -> find(root, "Second song").isEmpty());

        // Settings, Library, Blacklist: the song's file is listed, and a tap moves it to the included ones.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_settings));
        // "Playback" showing marks the settings screen as open.
        waitFor(() -> !find(root, "Playback").isEmpty());
        // Here "Library" means the settings entry; tap passes over the bottom navigation's Library
        // tab.
        tap(root, "Library");
        waitFor(() -> !find(root, "Blacklist").isEmpty());
        tap(root, "Blacklist");
        // The blacklist dialog lists the song by its file name, the provider's _display_name for
        // id 2.
        waitFor(() -> !find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "song2.wav").isEmpty());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "song2.wav");
        // A tapped file leaves the dialog's list.
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "song2.wav").isEmpty());
        ShadowDialog.getLatestDialog().dismiss();
        // Two back presses leave the library settings and then the settings themselves.
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The song shows in the library again.
        waitFor(() -> !find(root, "Second song").isEmpty());
    }

    /** A tap on the row the text stands in, outside the bottom navigation. */
    private static void tap(View root, String text) {
        // For each view carrying the text, the first climb looks for a BottomNavigationView
        // parent. It stops at that parent or at the top of the hierarchy.
        for (View view : find(root, text)) {
            View row = view;
            while (!(row.getParent() instanceof BottomNavigationView) && row.getParent() instanceof View) row = (View) row.getParent();
            // Matches inside the bottom navigation are skipped.
            if (row.getParent() instanceof BottomNavigationView) continue;
            while (!view.hasOnClickListeners()) view = (View) view.getParent();
            // Only the first match outside the navigation is tapped; if there is none, nothing
            // happens.
            view.performClick();
            return;
        }
    }
}
