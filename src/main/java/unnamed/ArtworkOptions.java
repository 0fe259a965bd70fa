package unnamed;

import com.bumptech.glide.load.Option;

/**
 * Glide options that tell the artwork loader which source to read.
 */
public final class ArtworkOptions {
    /** The artwork source type (0 media store, 1 tag, 2 folder, 3 Last.fm, 4 iTunes, 6 Deezer). */
    public static final Option<Integer> TYPE = Option.memory("artwork_type", 0);
    /** The image file of a folder or custom source. */
    public static final Option<String> FILE_PATH = Option.memory("artwork_file_path");
    /** Set on radio station logo loads, which keeps them apart from other images in the memory cache. */
    public static final Option<Boolean> STATION_LOGO = Option.memory("station_logo", false);

    private ArtworkOptions() {
    }
}
