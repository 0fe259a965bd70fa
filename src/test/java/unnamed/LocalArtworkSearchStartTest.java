package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.webkit.WebView;
import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.artwork.ArtworkOnlineSearchDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.PlayerFragment;
import com.sun.net.httpserver.HttpServer;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J12: the playing song's artwork chooser, opened from the player, shows what iTunes finds; the image tapped in the online search becomes the song's artwork, shown on its library row. */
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
            LocalPlayStartTest.menu(JobsStart.fragment(activity.getSupportFragmentManager(), PlayerFragment.class), "Edit artwork");
            AppAlertDialog chooser = (AppAlertDialog) ShadowDialog.getLatestDialog();
            // The chooser's iTunes row shows the image the album search names; its Deezer row searches too.
            View rows = chooser.getWindow().getDecorView();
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
            CustomArtworkRecord chosen = null;
            for (CustomArtworkRecord record : MusicPlayerApplication.getInstance().getUserSelectedArtworkMap().values()) chosen = record;
            assertTrue(String.valueOf(chosen), chosen != null && chosen.path != null);
            assertArrayEquals(image, Files.readAllBytes(new File(chosen.path).toPath()));
            // Back in the library, the song's row shows the chosen image once its own chooser applies it; the row of
            // its album's other song does not.
            activity.getOnBackPressedDispatcher().onBackPressed();
            android.app.Dialog search = ShadowDialog.getLatestDialog();
            LocalSongDeleteTest.menu(activity.getWindow().getDecorView(), "Second song", "Change artwork");
            JobsStart.waitFor(() -> ShadowDialog.getLatestDialog() != search);
            ((AppAlertDialog) ShadowDialog.getLatestDialog()).getButtonByWhich(DialogInterface.BUTTON_POSITIVE).performClick();
            JobsStart.waitFor(() -> rowColor(activity, "Second song") == Color.GREEN);
            assertNotEquals(Color.GREEN, rowColor(activity, "First song"));
        } finally {
            server.stop(0);
        }
    }

    /** The colour at the corner of the artwork on the library row of that song; 0 without an image. */
    private static int rowColor(MainActivity activity, String title) {
        View row = JobsStart.find(JobsStart.fragment(activity.getSupportFragmentManager(), LocalMusicFragment.class).requireView(), title).get(0);
        while (row.findViewById(R.id.local_music_row_icon) == null) row = (View) row.getParent();
        Drawable shown = ((ImageView) row.findViewById(R.id.local_music_row_icon)).getDrawable();
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap().getPixel(0, 0) : 0;
    }
}
