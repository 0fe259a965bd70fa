/*
 * Saves a recording through the app's helper and binds both playback services the way the platform
 * would. It launches the main screen, moves to the radio tab's recordings list and taps Save as.
 * The activity is recreated while the document request is pending. The result is then dispatched
 * to the new activity's result registry under the request code captured before recreation. The
 * test passes once the picked file holds the recording's exact bytes.
 */
package com.privelor.jukebox.cutter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.session.MediaSessionService;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackService;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privelor.jukebox.RadioPlaybackService;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import unnamed.AppHelpers;
import unnamed.RecordingClipDraft;
import unnamed.RecordingInfo;

/**
 * Save as from the recordings list (a class of its own: the playback services' sessions are the JVM's, so their
 * first test binds them).
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingSaveAsTest {

    @Test
    public void saveAsCopiesTheRecordingAfterTheScreenIsMadeAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "rec1.mp3");
        byte[] audio = new byte[4096];
        // A non-zero fill lets the final comparison tell a real copy from an empty or zeroed file.
        Arrays.fill(audio, (byte) 7);
        Files.write(file.toPath(), audio);
        RecordingInfo station = new RecordingInfo("rec0", "radio", "Record FM", "", "st2", "", "", "", "", "", "http://127.0.0.1:9/stream",
                "", 0L, 0L, 0L);
        // Registers rec1.mp3 as a saved clip of the station recording with a 5000 ms duration, so
        // the recordings list has an entry to act on.
        AppHelpers.getInstance(app).saveClip(station, new RecordingClipDraft("rec1", file, "Song A"), 5000L);

        // The two playback services are bound as Android would bind them.
        for (Class<? extends Service> service : List.of(LocalPlaybackService.class, RadioPlaybackService.class)) {
            // LocalPlaybackService is bound with the media3 session-service action and the radio
            // service with none; each binder is registered for its exact intent and component.
            Intent bind = new Intent(service == LocalPlaybackService.class ? MediaSessionService.SERVICE_INTERFACE : null)
                    .setComponent(new ComponentName(app, service));
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                    Robolectric.buildService(service, bind).create().get().onBind(bind));
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Selects the radio tab on whichever bottom bar is shown and has a radio item; a hidden
        // bar or one without the item is skipped.
        for (int id : new int[]{R.id.homeBottomNav, R.id.libraryBottomNav}) {
            BottomNavigationView tabs = activity.findViewById(id);
            if (tabs != null && tabs.isShown() && tabs.getMenu().findItem(R.id.nav_radio) != null) tabs.setSelectedItemId(R.id.nav_radio);
        }
        waitFor(() -> find(activity.getSupportFragmentManager()) != null);
        find(activity.getSupportFragmentManager()).openRecordings();
        View root = activity.getWindow().getDecorView();
        String saveAs = app.getString(R.string.recording_save_as_action);
        waitFor(() -> !shown(root, saveAs).isEmpty());

        shown(root, saveAs).get(0).performClick();
        // The request code is read before recreate, because the result has to reach the new
        // activity under the same code.
        int requestCode = shadowOf(activity).getNextStartedActivityForResult().requestCode;
        // The screen is made again (a rotation) while the document picker is open; the picked document then gets
        // the recording.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        File target = new File(app.getFilesDir(), "picked.mp3");
        // The androidx registry keeps its request-code keys across recreation, so the launcher the
        // new activity registers again receives this result.
        controller.get().getActivityResultRegistry().dispatchResult(requestCode, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(target)));
        // The copy runs asynchronously; waiting for the full length before reading avoids
        // comparing a partial file.
        waitFor(() -> target.length() == audio.length);
        assertArrayEquals(audio, Files.readAllBytes(target.toPath()));
    }

    private static RadioFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof RadioFragment) return (RadioFragment) fragment;
            // Searches depth-first and returns the first match; only added fragments are searched
            // inside, since an unattached fragment has no child manager to ask.
            RadioFragment child = fragment.isAdded() ? find(fragment.getChildFragmentManager()) : null;
            if (child != null) return child;
        }
        return null;
    }

    private static ArrayList<View> shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Drops matches that exist but are not on screen, such as views in a hidden tab.
        found.removeIf(view -> !view.isShown());
        return found;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 600 rounds, each sleeping 25 ms and advancing the main looper by 100 ms; the final
        // assertion turns a timeout into a test failure.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
