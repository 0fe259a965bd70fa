/*
 * Opens the Podcasts tab while the local web services answer, so its shows are fetched. It then
 * closes those services and launches a fresh main activity, whose Podcasts tab must list Harbour
 * Histories with no server to ask.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The podcast source's pager: once the directory can't be reached, a new screen lists the shows the source cached. */
@RunWith(RobolectricTestRunner.class)
public class PodcastCachedSourceTest {

    @Test
    public void withoutTheDirectoryTheSourcesCachedShowsAreListed() throws Exception {
        try (LocalWebServices web = new LocalWebServices(Map.of())) {
            MainActivity started = JobsStart.launch();
            View first = started.getWindow().getDecorView();
            JobsStart.tab(started, "Podcasts");
            LocalWebServices.idleUntil(() -> LocalWebServices.find(first, "Harbour Histories", false) != null);
        }
        // Closing the services above stopped the server and cleared the WebServiceHosts property,
        // so the directory can't be reached from here. The launcher intent starts the activity the
        // way the program's start would.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        View root = activity.getWindow().getDecorView();
        JobsStart.tab(activity, "Podcasts");
        LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "Harbour Histories", false) != null);
        assertNotNull(LocalWebServices.find(root, "Harbour Histories", false));
    }
}
