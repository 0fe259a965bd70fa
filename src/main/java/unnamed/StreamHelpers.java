package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stream url helpers of the radio candidate list: cleaning, aliases, HLS test and preference keys. */
public final class StreamHelpers {
    private static final Pattern STREAM_ID = Pattern.compile("/(zc\\d+)(?=/|$)", Pattern.CASE_INSENSITIVE);

    private StreamHelpers() {
    }

    /** Adds the trimmed url to the candidates unless it is blank. */
    public static void addCandidate(Collection<String> candidates, String url) {
        String cleaned = cleanUrl(url);
        if (!cleaned.isEmpty()) {
            candidates.add(cleaned);
        }
    }

    /** The url trimmed, with an icy:// scheme read as http://; "" for null. */
    public static String cleanUrl(String url) {
        String trimmed = url == null ? "" : url.trim();
        if (trimmed.regionMatches(true, 0, "icy://", 0, 6)) {
            trimmed = "http://" + trimmed.substring(6);
        }
        return trimmed;
    }

    /** The station id of a revma/iHeart stream path ("/zc1234"), or null. */
    public static String extractStreamId(String path) {
        Matcher matcher = STREAM_ID.matcher(path == null ? "" : path);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** The HLS url an iHeart stream url stands for; any other url unchanged. */
    public static String resolveAlias(String url) {
        String cleaned = cleanUrl(url);
        String lower = cleaned.toLowerCase(Locale.US);
        if (lower.contains("revma") || lower.contains("ihrhls")) {
            String streamId = extractStreamId(cleaned);
            if (streamId != null) {
                return "https://stream.revma.ihrhls.com/" + streamId + "/hls.m3u8";
            }
        }
        return cleaned;
    }

    public static boolean isHls(String url) {
        String lower = cleanUrl(url).toLowerCase(Locale.US);
        int query = lower.indexOf('?');
        String path = query >= 0 ? lower.substring(0, query) : lower;
        return path.endsWith(".m3u8") || path.contains("/hls/") || path.endsWith("/hls");
    }

    /** The key under which a station's preferred stream url is kept: its id, else the url. */
    public static String preferenceKey(String stationId, String url) {
        String id = stationId == null ? "" : stationId.trim();
        return id.isEmpty() ? Integer.toHexString(cleanUrl(url).toLowerCase(Locale.US).hashCode()) : id;
    }

    /** Drops the stack frames of the given class and those above it, so the trace starts at its caller. */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String className) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        List<StackTraceElement> kept = new ArrayList<>();
        for (int i = last + 1; i < trace.length; i++) {
            kept.add(trace[i]);
        }
        throwable.setStackTrace(kept.toArray(new StackTraceElement[0]));
        return throwable;
    }
}
