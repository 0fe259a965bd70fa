/*
 * Covers home-screen widgets through Robolectric's ShadowAppWidgetManager, in three tests. A small
 * widget is placed and drawn, and its next button sends a NEXT command to
 * LocalPlaybackCommandReceiver. A medium widget shows the playing file's name, and its shuffle
 * button turns on shuffle in the player. The configure activity is found from the provider's
 * widget metadata, as a launcher would find it; picking a colour there stores it and finishes with
 * RESULT_OK.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.media3.common.Player;
import com.caldanix.media.music.musicplayer.search.player.OpenWithPlaybackTest;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackCommandReceiver;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.xmlpull.v1.XmlPullParser;
import unnamed.SettingsManager;

@RunWith(RobolectricTestRunner.class)
public class HomeWidgetTest {

    @Test
    public void aPlacedWidgetIsDrawnAndItsNextButtonSendsTheNextCommand() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // createWidget allocates a widget id and runs the provider's update for it with the given
        // layout. The looper idle that follows runs any work the update posted.
        int id = widgets.createWidget(WidgetProviderSmall.class, R.layout.widget_small);
        shadowOf(Looper.getMainLooper()).idle();
        View widget = widgets.getViewFor(id);
        // A freshly placed small widget shows the app name as its title.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name),
                ((TextView) widget.findViewById(R.id.widget_title)).getText().toString());

        widget.findViewById(R.id.widget_next).performClick();
        // The click is the first broadcast this test sends, so index 0 is the command it produced.
        Intent broadcast = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(LocalPlaybackCommandReceiver.class.getName(), broadcast.getComponent().getClassName());
        // The command name travels as a string extra under "local_playback_command".
        assertEquals("NEXT", broadcast.getStringExtra("local_playback_command"));
    }

    @Test
    public void aPlacedWidgetShowsTheSongThatPlays() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int id = widgets.createWidget(WidgetProviderMedium.class, R.layout.widget_medium);
        File song = OpenWithPlaybackTest.song();
        // The VIEW intent carries the song file's Uri and a WAV type, and open returns the Player
        // that handles it.
        Player player = OpenWithPlaybackTest.open(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(song), "audio/x-wav"));
        player.play();
        // A second of looper time gives playback and the widget refresh a chance to run before the
        // title is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The view is fetched again after playback starts, and the title is expected to be the
        // played file's name.
        assertEquals("song.wav", ((TextView) widgets.getViewFor(id).findViewById(R.id.widget_title)).getText().toString());
        // The widget's shuffle button reaches the player through the command receiver.
        widgets.getViewFor(id).findViewById(R.id.widget_shuffle).performClick();
        // The shuffle command goes out as a broadcast and is handled on the main looper, so the
        // looper runs again before the player's shuffle flag is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(player.getShuffleModeEnabled());
        OpenWithPlaybackTest.local.destroy();
    }

    @Test
    public void placingAWidgetOpensItsColourScreenWhichSavesTheChosenColour() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As a launcher does: the provider's widget info names the configure activity.
        XmlResourceParser info = app.getPackageManager().getReceiverInfo(new ComponentName(app, WidgetProviderSmall.class),
                PackageManager.GET_META_DATA).loadXmlMetaData(app.getPackageManager(), AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        // Advances the parser past the document start to the root element, whose attributes
        // include the configure activity.
        while (info.next() != XmlPullParser.START_TAG) { }
        // The configure attribute is read from the Android namespace; 7 is the widget id that the
        // configure screen gets.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClassName(app, info.getAttributeValue("http://schemas.android.com/apk/res/android", "configure"))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
        ActivityInfo screen = app.getPackageManager().getActivityInfo(configure.getComponent(), 0);
        // Looks up the activity info and builds the class it names through create, start and
        // resume.
        Activity activity = Robolectric.buildActivity(Class.forName(screen.name).asSubclass(Activity.class), configure).setup().get();

        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        root.getChildAt(2).performClick();
        // The 0 default means that a missing save fails the check instead of matching.
        assertEquals(0xE6000000, SettingsManager.getIntPref(BaseWidgetProvider.PREF_PRIMARY_COLOR, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A configure screen reports RESULT_OK and finishes once the colour is saved.
        assertTrue(activity.isFinishing());
    }
}
