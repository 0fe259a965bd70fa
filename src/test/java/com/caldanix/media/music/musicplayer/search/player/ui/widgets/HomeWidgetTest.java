package com.caldanix.media.music.musicplayer.search.player.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackCommandReceiver;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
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
}
