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

    /**
     * The curated catalog's key form of a name (see TextNormalizer): "Classic Rock" gives
     * "classic_rock", null gives "".
     */
    public static String normalize(String value) {
        return TextNormalizer.normalize(value);
    }

    /**
     * The key of a list entry of a curated station (language, genre, tag), in the form of normalize.
     */
    public static String toSearchKey(String value) {
        return TextNormalizer.normalize(value);
    }

    /**
     * The section of a picker label: its first letter upper-cased, or "#" when it starts with no
     * letter.
     */
    public static String toGroupKey(String label) {
        if (label == null || label.length() == 0 || !Character.isLetter(label.charAt(0))) {
            return "#";
        }
        return label.substring(0, 1).toUpperCase(Locale.US);
    }

    /**
     * Trimmed and lower-cased with Locale.US; null gives "".
     */
    public static String normalizeKey(String value) {
        return value == null ? "" : value.trim().toLowerCase(Locale.US);
    }

    /**
     * Adds the trimmed value to the set unless it is null or blank.
     */
    public static void addNormalized(java.util.Set set, String value) {
        if (value == null) {
            return;
        }
        String trimmed = value.trim();
        if (trimmed.length() != 0) {
            set.add(trimmed);
        }
    }

    /**
     * The strings of the JSON array under the key; a missing key or a value that is no array gives
     * an empty list, and non-string entries are skipped.
     */
    public static List optStringList(String key, org.json.JSONObject json) {
        ArrayList list = new ArrayList();
        org.json.JSONArray array = json.optJSONArray(key);
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            if (item instanceof String) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * The color of the theme attribute of the view's context (an error when the theme has none).
     */
    public static int resolveThemeColor(int attr, android.view.View view) {
        return com.google.android.material.color.MaterialColors.getColor(view, attr);
    }

    /**
     * The overlay color at the given alpha drawn over the background color.
     */
    public static int blendWithAlpha(int background, float overlayAlpha, int overlay) {
        return com.google.android.material.color.MaterialColors.layer(background, overlay, overlayAlpha);
    }

    /**
     * The color or integer that the theme attribute resolves to, or null when the theme lacks it.
     */
    public static Integer resolveIntAttr(int attr, android.content.Context context) {
        android.util.TypedValue value = new android.util.TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return null;
        }
        if (value.type >= android.util.TypedValue.TYPE_FIRST_INT && value.type <= android.util.TypedValue.TYPE_LAST_INT) {
            return value.data;
        }
        return null;
    }

    /**
     * Releases the wake lock that a wakeful broadcast put on the intent, once its work is done.
     */
    public static void handleIntent(android.content.Intent intent) {
        androidx.legacy.content.WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }

    /**
     * Duration in microseconds of an Opus packet, from its TOC byte and (for code 3 packets) its
     * frame count byte (RFC 6716, section 3.1).
     */
    public static long getPacketDurationSamples(byte toc, byte frameCountByte) {
        int tocByte = toc & 0xFF;
        int frames;
        switch (tocByte & 0x3) {
            case 0:
                frames = 1;
                break;
            case 1:
            case 2:
                frames = 2;
                break;
            default:
                frames = frameCountByte & 0x3F;
                break;
        }
        int config = tocByte >> 3;
        int size = config & 0x3;
        int frameUs;
        if (config >= 16) {
            frameUs = 2500 << size;
        } else if (config >= 12) {
            frameUs = 10000 << (size & 0x1);
        } else if (size == 3) {
            frameUs = 60000;
        } else {
            frameUs = 10000 << size;
        }
        return (long) frames * frameUs;
    }

    /**
     * Codec initialization data of an Opus stream: the identification header, then the pre-skip
     * and the 80 ms seek pre-roll in nanoseconds, each as an 8-byte little-endian value.
     */
    public static ArrayList buildCodecHeaders(byte[] header) {
        int preSkipSamples = ((header[11] & 0xFF) << 8) | (header[10] & 0xFF);
        ArrayList data = new ArrayList(3);
        data.add(header);
        data.add(littleEndianLong(preSkipSamples * 1000000000L / 48000L));
        data.add(littleEndianLong(80000000L));
        return data;
    }

    private static byte[] littleEndianLong(long value) {
        return java.nio.ByteBuffer.allocate(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putLong(value).array();
    }

    /** The paging-data flow cached in scope (the paging copy's cachedIn): see ScopedFlow. */
    public static ScopedFlow toSharedFlow(kotlinx.coroutines.flow.Flow flow, kotlinx.coroutines.CoroutineScope scope) {
        return new ScopedFlow(flow, scope);
    }
}
