/*
 * Checks which file Glide's loader picks for a song's cover: the user's chosen artwork first, and
 * without a choice or tag the folder image named cover. Both cases go through load, which compares
 * the raw bytes Glide returns.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoverArtworkLoadTest {

    @Test
    public void aSongsCoverLoadsFromTheArtworkTheUserChose() throws Exception {
        File chosen = File.createTempFile("chosen", ".jpg");
        // Removed when the JVM exits.
        chosen.deleteOnExit();
        byte[] bytes = "chosen cover".getBytes(StandardCharsets.UTF_8);
        Files.write(chosen.toPath(), bytes);
        Song2 song = new Song2();
        song.artistName = "Artist";
        song.albumName = "Album";
        // Type 2 is a file the user picked for the song's artwork key.
        MusicPlayerApplication.getInstance().getUserSelectedArtworkMap()
                .put(song.getArtworkKey(), new CustomArtworkRecord(2, chosen.getPath()));

        assertArrayEquals(bytes, load(song));
    }

    @Test
    public void withNoChoiceNorTagTheFolderImageNamedCoverComesFirst() throws Exception {
        File folder = Files.createTempDirectory("album").toFile();
        Files.write(new File(folder, "a.jpg").toPath(), new byte[]{1});
        // a.jpg sorts first, so getting cover.png's byte shows the name cover wins over file
        // order.
        Files.write(new File(folder, "cover.png").toPath(), new byte[]{2});
        Song2 song = new Song2();
        // Only the path is set; song.mp3 is never written.
        song.path = new File(folder, "song.mp3").getPath();
        song.albumName = "Folder album";
        assertArrayEquals(new byte[]{2}, load(song));
    }

    private static byte[] load(Song2 song) throws Exception {
        // downloadOnly resolves the song through Glide's registered loaders and returns the cached
        // source file, whose bytes match the file it came from.
        FutureTarget<File> cover = Glide.with(RuntimeEnvironment.getApplication()).downloadOnly().load(song).submit();
        // Up to 500 rounds of main-looper idling plus 10 ms sleeps, about five seconds, let posted
        // callbacks run; get then blocks with no limit.
        for (int i = 0; i < 500 && !cover.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return Files.readAllBytes(cover.get().toPath());
    }
}
