package unnamed;

/**
 * MIME type helpers: the one name of each type, and the kind of track a type belongs to.
 */
public final class MimeTypeUtils {
    private MimeTypeUtils() {
    }

    /**
     * Returns the usual name of an aliased MIME type, such as audio/mpeg for audio/mp3; others unchanged.
     */
    public static String normalize(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        String lower = mimeType.trim().toLowerCase(java.util.Locale.US);
        switch (lower) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return lower;
        }
    }

    /**
     * Returns the track type of mimeType: 1 audio, 2 video, 3 text, 4 image, 5 metadata, -1 unknown.
     */
    public static int getTrackType(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        if (mimeType.startsWith("audio/")) {
            return 1;
        }
        if (mimeType.startsWith("video/")) {
            return 2;
        }
        if (mimeType.startsWith("text/") || mimeType.equals("application/x-subrip") || mimeType.equals("application/ttml+xml")
                || mimeType.equals("application/cea-608") || mimeType.equals("application/cea-708") || mimeType.equals("application/x-media3-cues")) {
            return 3;
        }
        if (mimeType.startsWith("image/")) {
            return 4;
        }
        if (mimeType.equals("application/id3") || mimeType.equals("application/x-emsg") || mimeType.equals("application/x-scte35")
                || mimeType.equals("application/x-icy")) {
            return 5;
        }
        return -1;
    }
}
