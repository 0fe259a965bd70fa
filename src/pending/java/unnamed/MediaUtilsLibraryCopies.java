package unnamed;

import androidx.media3.common.MimeTypes;

import java.util.ArrayList;
import java.util.Objects;

/**
 * MediaUtils.resolveMimeType: a decompiled copy of a media muxer's container type choice that
 * reads the muxer's own track internals (wg6). No code of the program calls it, so it stays out
 * of the build.
 */
public final class MediaUtilsLibraryCopies {
    private MediaUtilsLibraryCopies() {
    }

    public static String resolveMimeType(ArrayList arrayList) {
        int i = 0;
        String str = null;
        for (Object obj : arrayList) {
            String n = ((wg6) obj).a.g.n;
            // Any video track decides the result at once.
            if (MimeTypes.isVideo(n)) {
                return "video/mp4";
            }
            if (MimeTypes.isAudio(n)) {
                // Audio outranks images. Among images only HEIC and AVIF set a type, and a later
                // one overrides an earlier one.
                i = 1;
            } else if (MimeTypes.isImage(n)) {
                if (Objects.equals(n, "image/heic")) {
                    str = "image/heif";
                } else if (Objects.equals(n, "image/avif")) {
                    str = "image/avif";
                }
            }
        }
        if (i != 0) {
            return "audio/mp4";
        } else if (str != null) {
            return str;
        } else {
            return "application/mp4";
        }
    }
}
