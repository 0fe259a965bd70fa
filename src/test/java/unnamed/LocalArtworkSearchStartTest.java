package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.SingleRequest;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import android.webkit.WebView;
import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.adapters.ArtworkChooserAdapter;
import com.caldanix.media.music.musicplayer.search.player.ui.artwork.ArtworkOnlineSearchDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.PlayerFragment;
import com.sun.net.httpserver.HttpServer;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * J12: an album row's artwork chooser applies an image from its online search to the album's row and its songs' rows;
 * the playing song's chooser, opened from the player, shows what iTunes finds; the image tapped in the online search
 * becomes the song's artwork, shown on its library row while its album-mate keeps the album's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LocalArtworkSearchStartTest {

    @Test
    public void anImageTappedInTheOnlineSearchIsAppliedAsTheSongsArtwork() throws Exception {
        Bitmap green = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        green.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] image = png.toByteArray();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cover.png", exchange -> {
            exchange.sendResponseHeaders(200, image.length);
            exchange.getResponseBody().write(image);
            exchange.close();
        });
        server.start();
        try (LocalWebServices services = new LocalWebServices(Map.of("/search/", "itunes-album.json"))) {
            MainActivity activity = LocalPlayStartTest.play();
            // Back in the library's albums (from the launcher's shortcut), the album row's chooser lists its rows; an
            // image chosen in its online search shows on the album's row and on both its songs' rows in the album.
            activity.getOnBackPressedDispatcher().onBackPressed();
            View library = activity.getWindow().getDecorView();
            activity.onNewIntent(new Intent(LocalLibraryBrowseStartTest.SHORTCUT + "ALBUM"));
            JobsStart.waitFor(() -> !JobsStart.find(library, "2 songs").isEmpty());
            android.app.Dialog shown = ShadowDialog.getLatestDialog();
            LocalSongDeleteTest.menu(library, "Album", "Change artwork");
            JobsStart.waitFor(() -> ShadowDialog.getLatestDialog() != shown);
            AppAlertDialog albumChooser = (AppAlertDialog) ShadowDialog.getLatestDialog();
            JobsStart.waitFor(() -> LocalWebServices.find(albumChooser.getWindow().getDecorView(), "Media store", false) != null);
            tapOnline(albumChooser, "http://127.0.0.1:" + server.getAddress().getPort() + "/cover.png");
            albumChooser.getButtonByWhich(DialogInterface.BUTTON_POSITIVE).performClick();
            CustomArtworkRecord albumArt = MusicPlayerApplication.getInstance().getUserSelectedArtworkMap().get("Artist_Album");
            assertTrue(String.valueOf(albumArt), albumArt != null && albumArt.path != null);
            JobsStart.waitFor(() -> loaded(request(activity, "Album"), albumArt));
            tap(library, "2 songs");
            JobsStart.waitFor(() -> loaded(request(activity, "First song"), albumArt) && loaded(request(activity, "Second song"), albumArt));
            // A song's chooser opens from its row in the album.
            android.app.Dialog albumPage = ShadowDialog.getLatestDialog();
            LocalSongDeleteTest.menu(library, "First song", "Change artwork");
            JobsStart.waitFor(() -> ShadowDialog.getLatestDialog() != albumPage);
            ShadowDialog.getLatestDialog().dismiss();
            // The playing song's own chooser, from the player.
            activity.getOnBackPressedDispatcher().onBackPressed();
            activity.findViewById(R.id.parentMini).performClick();
            JobsStart.idle(10);
            LocalPlayStartTest.menu(JobsStart.fragment(activity.getSupportFragmentManager(), PlayerFragment.class), "Edit artwork");
            AppAlertDialog chooser = (AppAlertDialog) ShadowDialog.getLatestDialog();
            // The chooser's iTunes row shows the image the album search names; its Deezer row searches too.
            View rows = chooser.getWindow().getDecorView();
            // The album's choice is its first row; the rows are swiped on to the iTunes row.
            RecyclerView list = rows.findViewById(R.id.recyclerView);
            List<ArtworkChooserAdapter.Item> items = ((ArtworkChooserAdapter) list.getAdapter()).getItems();
            for (int i = 0; i < items.size(); i++) if (items.get(i).getType() == 4) list.scrollToPosition(i);
            JobsStart.waitFor(() -> LocalWebServices.find(rows, "iTunes", false) != null
                    && ((TextView) LocalWebServices.row(rows, "iTunes").findViewById(R.id.line_two)).getText().toString().endsWith("px"));
            assertTrue(services.requests.toString(), services.requests.contains("/audio/second-album/600x600bb.jpg") && services.requests.contains("/search"));
            chooser.getButtonByWhich(DialogInterface.BUTTON_NEUTRAL).performClick();
            JobsStart.idle(5);
            // The search page opens with the song's name as the query (the test's WebView loads nothing).
            WebView web = JobsStart.view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class);
            String searched = Shadows.shadowOf(web).getLastLoadedUrl();
            assertTrue(searched, searched.startsWith("https://www.google.com/search?tbm=isch&q=") && searched.contains("Second"));
            // The page's script reports the tapped result image through the bridge.
            ArtworkOnlineSearchDialog.ImageTapBridge bridge = (ArtworkOnlineSearchDialog.ImageTapBridge) Shadows.shadowOf(web).getJavascriptInterface("ArtworkSearchBridge");
            bridge.onImageTapped("https://www.google.com/imgres?imgurl=http://127.0.0.1:" + server.getAddress().getPort() + "/cover.png");
            JobsStart.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() || ShadowDialog.getLatestDialog() == chooser);
            JobsStart.idle(5);
            chooser.getButtonByWhich(DialogInterface.BUTTON_POSITIVE).performClick();
            JobsStart.idle(5);
            CustomArtworkRecord chosen = MusicPlayerApplication.getInstance().getUserSelectedArtworkMap().get(LocalLibraryPlaybackTest.Songs.files[1].getPath());
            assertTrue(String.valueOf(chosen), chosen != null && chosen.path != null && !chosen.path.equals(albumArt.path));
            assertArrayEquals(image, Files.readAllBytes(new File(chosen.path).toPath()));
            // Back in the library's album, the song's row shows its own chosen image; its album-mate's still shows the
            // album's.
            activity.getOnBackPressedDispatcher().onBackPressed();
            tap(library, "2 songs");
            JobsStart.waitFor(() -> loaded(request(activity, "Second song"), chosen) && loaded(request(activity, "First song"), albumArt));
        } finally {
            server.stop(0);
        }
    }

    /** Taps the shown row with this text. */
    private static void tap(View root, String text) {
        View row = JobsStart.find(root, text).get(0);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
    }

    /** Taps the chooser's online search and, in its page, the result image at url; waits for the chooser to list it. */
    private static void tapOnline(AppAlertDialog chooser, String url) throws InterruptedException {
        chooser.getButtonByWhich(DialogInterface.BUTTON_NEUTRAL).performClick();
        JobsStart.idle(5);
        WebView web = JobsStart.view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class);
        ((ArtworkOnlineSearchDialog.ImageTapBridge) Shadows.shadowOf(web).getJavascriptInterface("ArtworkSearchBridge")).onImageTapped("https://www.google.com/imgres?imgurl=" + url);
        JobsStart.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() || ShadowDialog.getLatestDialog() == chooser);
        JobsStart.idle(5);
    }

    /** The Glide request of the artwork on the shown library row titled title; null while no such row shows. */
    private static Request request(MainActivity activity, String title) {
        for (View view : JobsStart.find(activity.getWindow().getDecorView(), title)) {
            if (view.getId() != R.id.local_music_row_title || !title.contentEquals(((TextView) view).getText())) continue;
            while (view.findViewById(R.id.local_music_row_icon) == null) view = (View) view.getParent();
            return new DrawableImageViewTarget((ImageView) view.findViewById(R.id.local_music_row_icon)).getRequest();
        }
        return null;
    }

    /** Whether the request has loaded its image, and the program's artwork loader reads that model from the choice's file. */
    private static boolean loaded(Request request, CustomArtworkRecord choice) {
        if (request == null) return false;
        try {
            java.lang.reflect.Field field = SingleRequest.class.getDeclaredField("model");
            field.setAccessible(true);
            Object model = field.get(request);
            if (!request.isComplete() || !(model instanceof ArtworkRequest)) return false;
            ModelLoader loader = Glide.get(RuntimeEnvironment.getApplication()).getRegistry().getModelLoaders(model).get(0);
            Object fetcher = loader.buildLoadData(model, 1, 1, new Options()).fetcher;
            return fetcher instanceof ArtworkStreamFetcher && new File(choice.path).equals(((ArtworkStreamFetcher) fetcher).file);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
