/*
 * Tests that casting a local playback item gives an address on the local HTTP server, and how that
 * server answers byte ranges and unknown ids. The Wi-Fi address is faked to loopback through
 * Robolectric shadows, and the server's bind host is set to match. The server is a singleton, so
 * the After method stops it for later tests.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class LocalCastHttpServerTest {

    @After
    public void stopServer() {
        LocalCastHttpServer.INSTANCE.stop();
    }

    @Test
    public void castItemIsServedFromTheLocalServerWithRanges() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        LocalCastHttpServer.bindHost = "127.0.0.1";

        byte[] song = new byte[1000];
        // Each byte equals its index modulo 256, so any returned slice shows exactly which offsets
        // were sent.
        for (int i = 0; i < song.length; i++) song[i] = (byte) i;
        File file = File.createTempFile("song", ".mp3");
        file.deleteOnExit();
        Files.write(file.toPath(), song);
        // Id 42 is the number that appears in the served path /audio/42.
        LocalPlaybackItem item = new LocalPlaybackItem(42L, "content://media/external/audio/media/42", file.getPath(),
                "Song", "song.mp3", 1L, "Artist", 2L, "Album", "Artist", 1000L, 2020, 1, 1, 0L, false);

        // Casting a queue item turns it into the server's address.
        String url = new LocalCastMediaItemConverter().toMediaQueueItem(LocalPlaybackMediaItemCodec.encode(item))
                .getMedia().getContentUrl();
        assertEquals("http://127.0.0.1:5000/audio/42", url);

        // An inclusive range of 100-199 gives 100 bytes, offsets 100 through 199.
        assertEquals("bytes 100-199/1000", fetch(url, "bytes=100-199", Arrays.copyOfRange(song, 100, 200)));
        // The suffix range bytes=-200 means the last 200 of 1000 bytes, which is offsets 800
        // through 999.
        assertEquals("bytes 800-999/1000", fetch(url, "bytes=-200", Arrays.copyOfRange(song, 800, 1000)));
        // With no Range header the server still answers 206, sending the whole file as 0-999/1000.
        assertEquals("bytes 0-999/1000", fetch(url, null, song));
        HttpURLConnection missing = (HttpURLConnection) new URL("http://127.0.0.1:5000/audio/7").openConnection();
        // No item with id 7 was cast, so the server has nothing at that path.
        assertEquals(404, missing.getResponseCode());
    }

    private static String fetch(String url, String range, byte[] expected) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (range != null) connection.setRequestProperty("Range", range);
        // Requires 206 for every fetch, including one without a Range header.
        assertEquals(206, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertArrayEquals(expected, in.readAllBytes());
        }
        return connection.getHeaderField("Content-Range");
    }
}
