package com.caldanix.media.music.musicplayer.search.player.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.media3.common.Player;
import com.caldanix.media.music.musicplayer.search.player.OpenWithPlaybackTest;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackCommandReceiver;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class HomeWidgetTest {

    @Test
    public void aPlacedWidgetIsDrawnAndItsNextButtonSendsTheNextCommand() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int id = widgets.createWidget(WidgetProviderSmall.class, R.layout.widget_small);
        shadowOf(Looper.getMainLooper()).idle();
        View widget = widgets.getViewFor(id);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name),
                ((TextView) widget.findViewById(R.id.widget_title)).getText().toString());

        widget.findViewById(R.id.widget_next).performClick();
        Intent broadcast = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(LocalPlaybackCommandReceiver.class.getName(), broadcast.getComponent().getClassName());
        assertEquals("NEXT", broadcast.getStringExtra("local_playback_command"));
    }

    @Test
    public void aPlacedWidgetShowsTheSongThatPlays() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int id = widgets.createWidget(WidgetProviderMedium.class, R.layout.widget_medium);
        File song = OpenWithPlaybackTest.song();
        Player player = OpenWithPlaybackTest.open(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(song), "audio/x-wav"));
        player.play();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("song.wav", ((TextView) widgets.getViewFor(id).findViewById(R.id.widget_title)).getText().toString());
        // The widget's shuffle button reaches the player through the command receiver.
        widgets.getViewFor(id).findViewById(R.id.widget_shuffle).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(player.getShuffleModeEnabled());
        OpenWithPlaybackTest.local.destroy();
    }
}
