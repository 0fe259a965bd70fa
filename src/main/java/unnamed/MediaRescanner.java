package unnamed;

import android.media.MediaScannerConnection;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks the media scanner to read the given files again, so MediaStore shows their new tags. The
 * listener hears each scanned path, then once when every path is done.
 */
public final class MediaRescanner {
    private MediaRescanner() {}

    public static void scan(List paths, MediaScanListener listener) {
        String[] files = new String[paths.size()];
        for (int i = 0; i < files.length; i++) {
            files[i] = String.valueOf(paths.get(i));
        }
        if (files.length == 0) {
            listener.onCancel();
            return;
        }
        AtomicInteger left = new AtomicInteger(files.length);
        MediaScannerConnection.scanFile(MusicPlayerApplication.getInstance(), files, null, (path, uri) -> {
            listener.onError(path);
            if (left.decrementAndGet() == 0) {
                listener.onCancel();
            }
        });
    }
}
