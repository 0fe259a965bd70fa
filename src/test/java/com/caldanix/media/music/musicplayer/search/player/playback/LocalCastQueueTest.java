package com.caldanix.media.music.musicplayer.search.player.playback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import androidx.media3.common.MediaItem;
import com.caldanix.media.music.musicplayer.search.player.OpenWithPlaybackTest;
import com.google.android.gms.cast.MediaQueueItem;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/** Casting a song opened in the local service: the receiver gets its address on the local server, and it comes back as the local song. */
@RunWith(RobolectricTestRunner.class)
public class LocalCastQueueTest {
    @After
    public void stop() {
        OpenWithPlaybackTest.local.destroy();
    }

    @Test
    public void anOpenedSongIsServedForCastingAndReturnsAsTheLocalItem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The server's port is fixed: another loopback address than LocalCastHttpServerTest's, which may run at once in the other fork.
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.2"));
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        LocalCastHttpServer.bindHost = "127.0.0.2";
        File song = OpenWithPlaybackTest.song();
        MediaItem queued = OpenWithPlaybackTest.open(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(song), "audio/x-wav"))
                .getCurrentMediaItem();

        // The cast player hands the queue item to the converter and reads the receiver's queue back through it.
        LocalCastMediaItemConverter converter = new LocalCastMediaItemConverter();
        MediaQueueItem cast = converter.toMediaQueueItem(queued);
        String url = cast.getMedia().getContentUrl();
        assertEquals("http://127.0.0.2:5000/audio/" + LocalPlaybackMediaItemCodec.decode(queued).getId(), url);
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(song.toPath()), in.readAllBytes());
        }
        assertEquals(queued, converter.toMediaItem(cast));
    }
}
