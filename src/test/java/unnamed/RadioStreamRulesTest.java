/*
 * Tests the M3U playlist import and the reading of ICY stream titles against a local HTTP server
 * that serves fixed bodies with chosen Content-Type and icy-metaint headers. The serve helper
 * starts one server lazily in each test and adds one context per path, returning that path's URL,
 * and stopServer shuts the server down after each test. Each test builds a body, serves it, calls
 * the code under test on the returned URL and compares its result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The M3U import and the ICY stream title, read from a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class RadioStreamRulesTest {

    /**
     * Created by the first serve call in a test; it stays null, and nothing is stopped, when a
     * test serves nothing.
     */
    private HttpServer server;

    /**
     * Registers path on the shared server and returns its full URL; the handler answers each
     * request with 200, the given Content-Type, an icy-metaint header only when metaInt is
     * non-null, and the body with its exact length. Serving the same path twice makes
     * createContext throw.
     */
    private String serve(String path, String contentType, String metaInt, byte[] body) throws Exception {
        if (server == null) {
            // Port 0 lets the system choose a free port, which is read back when the URL is built.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.start();
        }
        server.createContext(path, ex -> {
            ex.getResponseHeaders().add("Content-Type", contentType);
            if (metaInt != null) {
                ex.getResponseHeaders().add("icy-metaint", metaInt);
            }
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void m3uImportTakesNamesGenresAndSkipsDuplicatesAndNonStreams() throws Exception {
        // In order: a named URL with a group-title, the same URL again under a new name, a
        // relative path, a host with no scheme, and an empty EXTINF name before an https URL
        // ending in "/;".
        String m3u = "#EXTM3U\n"
                + "#EXTINF:-1 group-title=\"Jazz\",Smooth FM\n"
                + "http://a.example/jazz\n"
                + "#EXTINF:-1,Again\n"
                + "http://a.example/jazz\n"
                + "/relative/path\n"
                + "c.example/news\n"
                + "#EXTINF:-1,\n"
                + "https://d.example/live/;\n";
        String url = serve("/list.m3u", "audio/x-mpegurl", null, m3u.getBytes(StandardCharsets.UTF_8));

        List<ImportedStation> stations = RadioManualStationUtils.fetchM3uStations(url);

        assertEquals(List.of(
                new ImportedStation("Smooth FM", "http://a.example/jazz", "Jazz"),
                // The name of a rejected or duplicate entry carries over to the next accepted URL.
                new ImportedStation("Again", "http://c.example/news", ""),
                new ImportedStation("d.example", "https://d.example/live/;", "")), stations);
    }

    @Test
    public void icyTitleIsReadFromTheFirstMetadataBlock() throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // 100 bytes of silent audio come before the first metadata block, matching the icy-metaint
        // of 100 served below.
        body.write(new byte[100], 0, 100);
        byte[] meta = "StreamTitle='Artist - Song';StreamUrl='';".getBytes(StandardCharsets.ISO_8859_1);
        // The ICY length byte counts 16-byte blocks, so the length is rounded up: this metadata is
        // 41 bytes, and (41 + 15) / 16 = 3 blocks of 48 bytes.
        int blocks = (meta.length + 15) / 16;
        body.write(blocks);
        body.write(meta, 0, meta.length);
        // Zero padding fills the last block, here 48 - 41 = 7 bytes.
        body.write(new byte[blocks * 16 - meta.length], 0, blocks * 16 - meta.length);
        String url = serve("/stream", "audio/mpeg", "100", body.toByteArray());

        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        assertEquals("Artist - Song", StreamTitleFetcher.fetchStreamTitle(client, url).title);
        // A playlist answer carries no inline metadata.
        String playlist = serve("/live", "application/x-mpegurl", "100", body.toByteArray());
        // The same body with a playlist content type must give a null result instead of a title.
        assertNull(StreamTitleFetcher.fetchStreamTitle(client, playlist));
    }
}
