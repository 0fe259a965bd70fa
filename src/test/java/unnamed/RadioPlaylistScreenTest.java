package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The radio playlist screen shows the view model's playlists through its state collector, sorted
 * by name without regard to case.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioPlaylistScreenTest {

    private static PlaylistItem playlist(long id, String name) {
        PlaylistItem item = new PlaylistItem();
        item.id = id;
        item.name = name;
        return item;
    }

    @Test
    public void playlistsShowSortedByNameIgnoringCase() throws Exception {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        RadioPlaylistFragment fragment = new RadioPlaylistFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Wait for the load the screen starts to settle before showing the state.
        for (int i = 0; i < 100 && ((PlaylistUiState) fragment.getViewModel().uiState.getValue()).loading; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        fragment.getViewModel().uiState.setValue(new PlaylistUiState(
                Arrays.asList(playlist(1, "beta"), playlist(2, "Gamma"), playlist(3, "alpha")), false));
        shadowOf(Looper.getMainLooper()).idle();

        List<String> names = new ArrayList<>();
        for (Object item : fragment.adapter.items) {
            names.add(((PlaylistItem) item).name);
        }
        assertEquals(Arrays.asList("alpha", "beta", "Gamma"), names);
        assertEquals("beta", fragment.cache.get(1L));
        assertEquals(View.GONE, fragment.emptyState.getVisibility());
    }
}
