package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.privelor.jukebox.model.Station;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * J4: a playlist made with the radio playlist screen's create button is listed; a station added to it through the
 * add-to-playlist dialog (the station menu's) is listed when the playlist is opened; the header's link leads back to
 * the cards, and Clear playlist deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioPlaylistScreenTest {

    @Test
    public void aPlaylistCreatedOnTheScreenIsListedAndOpensWithTheStationAddedToIt() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        RadioPlaylistFragment fragment = new RadioPlaylistFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        JobsStart.idle(5);

        fragment.createPlaylistButton.performClick();
        AppAlertDialog create = (AppAlertDialog) ShadowDialog.getLatestDialog();
        JobsStart.view(create.getWindow().getDecorView(), EditText.class).setText("Road Trip");
        create.getButtonByWhich(Dialog.BUTTON_POSITIVE).performClick();
        JobsStart.waitFor(() -> fragment.adapter.items.stream().anyMatch(item -> "Road Trip".equals(((PlaylistItem) item).name)));

        Station station = new Station();
        station.setStationId("rb_u1");
        station.setName("Jazz One");
        station.setUriString("http://127.0.0.1:9/a");
        MusicUtils.fetchRadioPlaylist(activity, new RadioPlaylistRepo(activity), Collections.singletonList(station));
        JobsStart.waitFor(() -> ShadowDialog.getLatestDialog() != create);
        LocalWebServices.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Road Trip", false).performClick();
        long id = ((PlaylistItem) fragment.adapter.items.get(0)).id;
        JobsStart.waitFor(() -> !java.util.concurrent.CompletableFuture.supplyAsync(() -> new RadioPlaylistRepo(activity).getPlaylistStations(id)).join().isEmpty());

        fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        JobsStart.waitFor(() -> LocalWebServices.find(fragment.detailContainer, "Jazz One", false) != null);
        assertEquals("Playlist > Road Trip (1)", fragment.headerTitle.getText().toString());

        // The header's "Playlist" link, tapped in the window, shows the cards again; the card reopens the playlist, whose "Clear
        // playlist" button, confirmed, deletes it and shows the cards without it.
        TextView header = fragment.headerTitle;
        int[] at = new int[2];
        header.getLocationInWindow(at);
        float x = at[0] + header.getTotalPaddingLeft() + header.getLayout().getPrimaryHorizontal(3), y = at[1] + header.getTotalPaddingTop() + 1;
        header.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        header.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        JobsStart.waitFor(() -> fragment.rootList.isShown() && "Playlist".contentEquals(fragment.headerTitle.getText())
                && fragment.recyclerView.findViewHolderForAdapterPosition(1) != null);
        fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        JobsStart.waitFor(() -> "Clear playlist".contentEquals(fragment.createPlaylistButton.getContentDescription()));
        fragment.createPlaylistButton.performClick();
        ((AppAlertDialog) ShadowDialog.getLatestDialog()).getButtonByWhich(Dialog.BUTTON_POSITIVE).performClick();
        JobsStart.waitFor(() -> fragment.rootList.isShown() && fragment.adapter.items.isEmpty());
    }
}
