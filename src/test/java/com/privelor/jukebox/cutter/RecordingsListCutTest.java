/*
 * Stores one saved recording through the app helper, binds both playback services and opens the
 * main screen's radio tab and its recordings list. It then taps Cut and builds the cutter from the
 * intent that tap started, instead of letting the platform launch it. The assertions check that
 * the cutter stays open with the recording's file URI and its 5000 ms duration. find, shown and
 * waitFor walk the fragment tree, collect visible views by text and poll the main looper.
 */
package com.privelor.jukebox.cutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppHelpers;
import unnamed.RecordingClipDraft;
import unnamed.RecordingInfo;

/** A finished recording is listed in the recordings screen of the radio tab and opens in the cutter. */
@RunWith(RobolectricTestRunner.class)
public class RecordingsListCutTest {

    @Test
    public void aFinishedRecordingIsListedAndOpensInTheCutter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "rec1.mp3");
        // The content does not matter here; only the file's URI is compared later.
        Files.write(file.toPath(), new byte[4096]);
        RecordingInfo station = new RecordingInfo("rec0", "radio", "Record FM", "", "st2", "", "", "", "", "", "http://127.0.0.1:9/stream",
                "", 0L, 0L, 0L);
        // The 5000 passed here is the value the cutter must later report as totalDurationMs.
        AppHelpers.getInstance(app).saveClip(station, new RecordingClipDraft("rec1", file, "Song A"), 5000L);

        // The two playback services are bound as Android would bind them.
        for (Class<? extends Service> service : List.of(LocalPlaybackService.class, RadioPlaybackService.class)) {
            Intent bind = new Intent(service == LocalPlaybackService.class ? MediaSessionService.SERVICE_INTERFACE : null)
                    .setComponent(new ComponentName(app, service));
            // Registers each service's binder for its exact intent, so the activity's binds are
            // answered in-process.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                    Robolectric.buildService(service, bind).create().get().onBind(bind));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // One second of main-looper time lets the screen's posted start-up work run before the
        // bottom bars are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        for (int id : new int[]{R.id.homeBottomNav, R.id.libraryBottomNav}) {
            BottomNavigationView tabs = activity.findViewById(id);
            if (tabs != null && tabs.isShown() && tabs.getMenu().findItem(R.id.nav_radio) != null) tabs.setSelectedItemId(R.id.nav_radio);
        }
        waitFor(() -> find(activity.getSupportFragmentManager()) != null);
        find(activity.getSupportFragmentManager()).openRecordings();
        View root = activity.getWindow().getDecorView();
        // Both the recording's title and its Cut action must be on screen before tapping, because
        // the list is filled after the fragment opens.
        waitFor(() -> !shown(root, "Song A").isEmpty() && !shown(root, "Cut").isEmpty());

        shown(root, "Cut").get(0).performClick();
        // The started intent is captured, not followed; the cutter is built from it so its extras
        // are exactly what the list sent.
        Intent cut = shadowOf(activity).getNextStartedActivity();
        RecordingCutterActivity cutter = Robolectric.buildActivity(RecordingCutterActivity.class, cut).setup().get();
        assertFalse(cutter.isFinishing());
        assertEquals(Uri.fromFile(file), cutter.sourceUri);
        assertEquals(5000L, cutter.totalDurationMs);
    }

    private static RadioFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof RadioFragment) return (RadioFragment) fragment;
            // Descends only into added fragments, returning the first RadioFragment found
            // depth-first.
            RadioFragment child = fragment.isAdded() ? find(fragment.getChildFragmentManager()) : null;
            if (child != null) return child;
        }
        return null;
    }

    private static ArrayList<View> shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Hidden matches are removed, so a tap always lands on a visible view.
        found.removeIf(view -> !view.isShown());
        return found;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 600 rounds of a 25 ms sleep plus 100 ms of main-looper time, then asserts so a
        // timeout fails the test.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
