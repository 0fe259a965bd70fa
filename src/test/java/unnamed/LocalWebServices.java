package unnamed;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The web services' stand-in for tests: an HTTP server on 127.0.0.1 answering each request path
 * (prefix) with a file of src/test/resources/webservices, "{base}" replaced by its own address, or
 * with a one-minute tone (WAV) for /audio/. Pointed at through the WebServiceHosts setting.
 */
final class LocalWebServices implements AutoCloseable {
    final HttpServer server;
    final String base;
    final java.util.List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    LocalWebServices(Map<String, String> files) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            byte[] body = null;
            if (path.startsWith("/audio/")) {
                body = wav();
            }
            for (Map.Entry<String, String> file : files.entrySet()) {
                if (body == null && path.startsWith(file.getKey())) {
                    body = read(file.getValue()).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
                }
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            } catch (IOException closedByPlayer) {
                // The player stopped reading.
            }
        });
        server.start();
        System.setProperty(WebServiceHosts.PROPERTY, base);
    }

    /** Runs the main looper (and lets background loads finish) until done, for at most 60 s. */
    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** The shown view under root whose text (or, with byDescription, content description) starts with prefix. */
    static android.view.View find(android.view.View root, String prefix, boolean byDescription) {
        CharSequence text = byDescription ? root.getContentDescription()
                : root instanceof android.widget.TextView ? ((android.widget.TextView) root).getText() : null;
        if (root.isShown() && text != null && text.toString().startsWith(prefix)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) root).getChildAt(i), prefix, byDescription);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row holding the shown text that starts with prefix. */
    static android.view.View row(android.view.View root, String prefix) {
        android.view.View row = find(root, prefix, false);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        return row;
    }

    static String read(String name) throws IOException {
        try (InputStream in = LocalWebServices.class.getResourceAsStream("/webservices/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A minute of a 440 Hz tone, 8 kHz 16-bit mono, long enough to stay playing while a test looks. */
    static byte[] wav() {
        int n = 480000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + 2 * n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 2 * n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * n);
        for (int i = 0; i < n; i++) {
            b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        }
        return b.array();
    }

    @Override
    public void close() {
        System.clearProperty(WebServiceHosts.PROPERTY);
        server.stop(0);
    }
}
