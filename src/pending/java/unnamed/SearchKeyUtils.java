package unnamed;

import android.content.ContentUris;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Local artwork sources of a music file (its tags, its folder, the media store) and the
 * preference key of a library category.
 */
public final class SearchKeyUtils {
    private static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");

    private SearchKeyUtils() {
    }

    /**
     * The picture embedded in the file's tags, or null when it has none or cannot be read.
     */
    public static InputStream openEmbeddedArtwork(String path) {
        if (path == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            byte[] picture = retriever.getEmbeddedPicture();
            return picture == null ? null : new ByteArrayInputStream(picture);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The first image beside the file, or null.
     */
    public static InputStream openFolderArtwork(String path) {
        List images = findFolderImages(path);
        if (images.isEmpty()) {
            return null;
        }
        try {
            return new FileInputStream((File) images.get(0));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The media store's album art of the album, or null.
     */
    public static InputStream openMediaStoreArtwork(long albumId) {
        try {
            return MusicPlayerApplication.getInstance().getContentResolver()
                    .openInputStream(ContentUris.withAppendedId(ALBUM_ART_URI, albumId));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The jpg and png files in the file's folder, names with "cover", "folder" or "album" first;
     * empty when there are none.
     */
    public static List findFolderImages(String path) {
        ArrayList<File> images = new ArrayList<>();
        File parent = path == null ? null : new File(path).getParentFile();
        File[] files = parent == null ? null : parent.listFiles();
        if (files == null) {
            return images;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                if (name.contains("cover") || name.contains("folder") || name.contains("album")) {
                    images.add(0, file);
                } else {
                    images.add(file);
                }
            }
        }
        return images;
    }

    /**
     * The file when it exists, else null.
     */
    public static File existingFileOrNull(File file) {
        return file != null && file.exists() ? file : null;
    }

    /**
     * The preference key prefix of a library category, e.g. "songs".
     */
    public static String keyFor(MediaCategory category) {
        return category.name().toLowerCase(Locale.ROOT);
    }
}
