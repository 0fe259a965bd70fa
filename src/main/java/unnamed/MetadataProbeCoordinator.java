package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.privelor.jukebox.RadioPlaybackService2;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Reads the ICY "StreamTitle" of a station's stream in the background (a request with
 * Icy-MetaData: 1, then the first metadata block after icy-metaint bytes), and hands the artist
 * and title to the service. A newer request (higher generation) makes an older result void.
 */
public final class MetadataProbeCoordinator {
    public final CoroutineScope scope;
    public final RadioPlaybackService2 service;
    public final ProbeRequest request = new ProbeRequest();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Job job;

    public MetadataProbeCoordinator(CoroutineScope scope, RadioPlaybackService2 service) {
        this.scope = scope;
        this.service = service;
    }

    /** The probe wanted last: which station and stream, and its generation. */
    public static final class ProbeRequest {
        public long generation;
        public String stationId = "";
        public String url = "";
    }

    /** Cancels a waiting probe; a probe already reading finds its generation outdated. */
    public final void reset() {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        this.job = null;
        synchronized (this.request) {
            this.request.generation++;
        }
    }

    /** Starts the probe of the given generation on a background thread, if it is still current. */
    public final void probe(long generation) {
        final String url;
        final String stationId;
        synchronized (this.request) {
            if (this.request.generation != generation) {
                return;
            }
            url = this.request.url;
            stationId = this.request.stationId;
        }
        Thread thread = new Thread(() -> {
            String streamTitle = readStreamTitle(url);
            if (streamTitle == null || streamTitle.trim().isEmpty()) {
                return;
            }
            this.mainHandler.post(() -> {
                synchronized (this.request) {
                    if (this.request.generation != generation || !stationId.equals(this.request.stationId)) {
                        return;
                    }
                }
                String title = streamTitle.trim();
                String artist = "";
                int dash = title.indexOf(" - ");
                if (dash > 0) {
                    artist = title.substring(0, dash).trim();
                    title = title.substring(dash + 3).trim();
                }
                RadioPlaybackService2.applyProbedMetadata(this.service, title, artist);
            });
        }, "radio-metadata-probe");
        thread.setDaemon(true);
        thread.start();
    }

    /** The StreamTitle of the first metadata block, or null when the stream sends none. */
    public static String readStreamTitle(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty("Icy-MetaData", "1");
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            connection.setInstanceFollowRedirects(true);
            String metaInt = connection.getHeaderField("icy-metaint");
            if (metaInt == null) {
                return null;
            }
            int interval = Integer.parseInt(metaInt.trim());
            InputStream in = connection.getInputStream();
            long skipped = 0;
            while (skipped < interval) {
                long n = in.skip(interval - skipped);
                if (n <= 0) {
                    if (in.read() < 0) {
                        return null;
                    }
                    n = 1;
                }
                skipped += n;
            }
            int length = in.read() * 16;
            if (length <= 0) {
                return null;
            }
            byte[] block = new byte[length];
            int read = 0;
            while (read < length) {
                int n = in.read(block, read, length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            String metadata = new String(block, 0, read, StandardCharsets.UTF_8);
            int start = metadata.indexOf("StreamTitle='");
            if (start < 0) {
                return null;
            }
            start += "StreamTitle='".length();
            int end = metadata.indexOf("';", start);
            return end < 0 ? metadata.substring(start) : metadata.substring(start, end);
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
