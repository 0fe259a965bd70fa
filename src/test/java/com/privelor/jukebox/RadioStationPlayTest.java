package com.privelor.jukebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import androidx.media3.exoplayer.ExoPlayer;

import com.privelor.jukebox.model.Station;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

import unnamed.RadioServiceBinding;

@RunWith(RobolectricTestRunner.class)
// The tone plays no faster than the looper's clock, so it still plays when a polled look comes.
@org.robolectric.annotation.Config(shadows = unnamed.LocalAbRepeatStartTest.TimedAudioTrack.class)
public class RadioStationPlayTest {

    static {
        // The test servers speak plain HTTP: a connection that sends no request line (a TLS hello) is closed after a second.
        System.setProperty("sun.net.httpserver.maxReqTime", "1");
    }

    /** A mono 8 kHz 16-bit WAV tone, long enough to stay playing while the test looks. */
    public static byte[] wav(int seconds) {
        int rate = 8000, n = rate * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 2 * n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * n);
        for (int i = 0; i < n; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return b.array();
    }

    /** Serves the tone at /stream on 127.0.0.1 and counts the requests. */
    public static HttpServer streamServer(AtomicInteger requests) throws Exception {
        byte[] audio = wav(60);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/stream", ex -> {
            requests.incrementAndGet();
            ex.getResponseHeaders().add("Content-Type", "audio/wav");
            ex.sendResponseHeaders(200, audio.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(audio);
            } catch (Exception ignored) {
                // the player closed the stream
            }
        });
        // Each request gets its own thread, so a reader that stops early never holds up the next one.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    public static Station station(String id, String name, String url) {
        Station station = new Station();
        station.setStationId(id);
        station.setName(name);
        station.uriString = url;
        station.uriArrayList.add(Uri.parse(url));
        return station;
    }

    /** Starts the radio service as startService does; the caller destroys it, which frees its session id. */
    public static ServiceController<RadioPlaybackService> startRadio() {
        return Robolectric.buildService(RadioPlaybackService.class,
                new Intent(RuntimeEnvironment.getApplication(), RadioPlaybackService.class)).create().startCommand(0, 1);
    }

    public static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            // The main looper's clock keeps pace with the real one the player threads run on.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    @Test
    public void stationFromLocalServerPlaysAndIsNowPlaying() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = streamServer(requests);
        ServiceController<RadioPlaybackService> radio = startRadio();
        try {
            RadioPlaybackService service = radio.get();
            RadioPlaybackService bound = ((RadioServiceBinding) service.onBind(radio.getIntent())).service;
            Station station = station("st1", "Test FM", "http://127.0.0.1:" + server.getAddress().getPort() + "/stream");

            bound.prepare(station, Collections.singletonList(station), 0);
            ExoPlayer player = service.getPlayer();
            idleUntil(player::isPlaying);

            assertTrue(requests.get() > 0);
            assertTrue(player.isPlaying());
            assertTrue(RadioPlaybackService.isActiveStationPlaying());
            assertEquals("st1", RadioPlaybackService.getActiveCurrentStationId());
            assertEquals("Test FM", service.currentStationSnapshot().name);
            assertEquals("Test FM", String.valueOf(player.getMediaMetadata().displayTitle));
        } finally {
            radio.destroy();
            server.stop(0);
        }
    }

    @Test
    public void aStationWhoseAddressFailsPlaysFromItsNextStreamVariant() throws Exception {
        byte[] audio = wav(60);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only the Shoutcast form of the address ("/live/;") serves the stream; "/live" itself answers 404.
        server.createContext("/live", ex -> {
            boolean shoutcast = ex.getRequestURI().getPath().endsWith("/;");
            ex.sendResponseHeaders(shoutcast ? 200 : 404, shoutcast ? audio.length : -1);
            try (OutputStream out = ex.getResponseBody()) {
                if (shoutcast) out.write(audio);
            } catch (Exception ignored) {
                // the player closed the stream
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        ServiceController<RadioPlaybackService> radio = startRadio();
        try {
            RadioPlaybackService service = radio.get();
            Station station = station("st2", "Variant FM", "http://127.0.0.1:" + server.getAddress().getPort() + "/live");
            service.prepare(station, Collections.singletonList(station), 0);
            ExoPlayer player = service.getPlayer();
            idleUntil(player::isPlaying);

            assertTrue(player.isPlaying());
            assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/live/;",
                    String.valueOf(player.getCurrentMediaItem().localConfiguration.uri));
        } finally {
            radio.destroy();
            server.stop(0);
        }
    }

    @Test
    public void aFreeUserGetsFiveStationsOfAnEditorialPremiumList() throws Exception {
        HttpServer server = streamServer(new AtomicInteger());
        ServiceController<RadioPlaybackService> radio = startRadio();
        try {
            List<Station> list = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                list.add(station("s" + i, "Station " + i, "http://127.0.0.1:" + server.getAddress().getPort() + "/stream"));
            }
            RadioPlaybackService service = radio.get();
            service.updateQueueContext(list, 6, "editorial_premium", "", "");
            service.prepare(list.get(6), list, 6);

            // The sixth pick falls outside the first five, so the last of them plays.
            assertEquals(5, service.getCurrentQueueSize());
            assertEquals("s4", RadioPlaybackService.getActiveCurrentStationId());
        } finally {
            radio.destroy();
            server.stop(0);
        }
    }

    @Test
    public void aServiceKilledWithoutOnDestroyDoesNotResumePlayback() throws Exception {
        // serviceAlive still set at create means the last service was killed; wasPlaying is then cleared.
        SharedPreferences state = RuntimeEnvironment.getApplication()
                .getSharedPreferences("radio_service_state", Context.MODE_PRIVATE);
        state.edit().putBoolean("serviceAlive", true).putBoolean("wasPlaying", true).commit();
        ServiceController<RadioPlaybackService> radio = startRadio();
        try {
            idleUntil(() -> !state.getBoolean("wasPlaying", true));
            assertFalse(state.getBoolean("wasPlaying", true));
            assertTrue(state.getBoolean("serviceAlive", false));
        } finally {
            radio.destroy();
        }
    }
}
