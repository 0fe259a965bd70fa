package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import webservices.StandInWebServer;

/**
 * The web services' stand-in for tests: the stubs server (webservices.StandInWebServer) on 127.0.0.1, answering
 * from its catalogue (stubs/webservices/catalogue.json); a path (prefix) given here with a file of
 * src/test/resources/webservices that exists is answered with that file instead, "{base}" replaced by the server's
 * address. Pointed at through the WebServiceHosts setting.
 */
final class LocalWebServices implements AutoCloseable {
    final StandInWebServer server;
    final String base;
    final java.util.List<String> requests;

    LocalWebServices(Map<String, String> files) throws IOException {
        server = new StandInWebServer() {
            @Override
            public Response serve(IHTTPSession session) {
                for (Map.Entry<String, String> file : files.entrySet()) {
                    if (session.getUri().startsWith(file.getKey()) && LocalWebServices.class.getResource("/webservices/" + file.getValue()) != null) {
                        requests.add(session.getUri());
                        try {
                            return newFixedLengthResponse(read(file.getValue()).replace("{base}", base));
                        } catch (IOException e) {
                            throw new java.io.UncheckedIOException(e);
                        }
                    }
                }
                return super.serve(session);
            }
        };
        base = server.base;
        requests = server.requests;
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

    /** The server's tone: a minute of 440 Hz, 8 kHz 16-bit mono WAV. */
    static byte[] wav() {
        return StandInWebServer.tone();
    }

    @Override
    public void close() {
        System.clearProperty(WebServiceHosts.PROPERTY);
        server.stop();
    }
}
