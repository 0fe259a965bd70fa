package unnamed;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The kinds of radio browse source: stations recommended for the listener's region, the global
 * catalogue of a category, the top stations and the genre directory. The declaration order is the
 * ordinal the browse code switches on.
 */
public enum CategoryKind {
    RECOMMENDED(R.string.radio_browse_for_you_title),
    GLOBAL(R.string.radio_browse_global_category_title),
    TOP(R.string.radio_chip_all_top),
    GENRES(R.string.radio_browse_genres_category_title);

    /** Every kind in declaration order. */
    public static final List<CategoryKind> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    /** The label shown on the kind's chip. */
    public final int titleRes;

    CategoryKind(int titleRes) {
        this.titleRes = titleRes;
    }
}
