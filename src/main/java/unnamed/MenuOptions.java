package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * What the local music sort strip offers for a destination: the fields its items can be sorted by
 * (the same kinds of items MediaUtils2 keeps a sort order for) and the row forms it can show.
 */
public final class MenuOptions {
    /** The row forms the screen draws: a list, or a grid of the chosen column count. */
    public static final List<ViewMode> OPTIONS = Collections.unmodifiableList(Arrays.asList(ViewMode.LIST, ViewMode.GRID));
    /** The stored layouts that draw a grid, and so have a column count to choose. */
    public static final Set<LibraryLayoutMode> GRID_LAYOUTS = Collections.unmodifiableSet(EnumSet.of(LibraryLayoutMode.GRID, LibraryLayoutMode.GRID_OVERLAY));

    private static final List<ItemSortField> SONG_FIELDS = Collections.unmodifiableList(Arrays.asList(ItemSortField.DEFAULT,
            ItemSortField.NAME, ItemSortField.ARTIST, ItemSortField.ALBUM, ItemSortField.YEAR, ItemSortField.DURATION,
            ItemSortField.DATE_ADDED));
    private static final List<ItemSortField> ALBUM_FIELDS = Collections.unmodifiableList(Arrays.asList(ItemSortField.DEFAULT,
            ItemSortField.NAME, ItemSortField.ARTIST, ItemSortField.YEAR, ItemSortField.ALBUM_SONG_COUNT));
    private static final List<ItemSortField> ARTIST_FIELDS = Collections.unmodifiableList(Arrays.asList(ItemSortField.DEFAULT,
            ItemSortField.NAME, ItemSortField.ALBUM_COUNT));

    private MenuOptions() {
    }

    /** The sort fields of the destination's items; none where the items keep no sort order. */
    public static List<ItemSortField> sortFieldsFor(BrowseTarget destination) {
        if (destination.equals(new SectionKey(MediaCategory.ALBUMS))) {
            return ALBUM_FIELDS;
        }
        if (destination.equals(new SectionKey(MediaCategory.ARTISTS))) {
            return ARTIST_FIELDS;
        }
        if (destination.equals(new SectionKey(MediaCategory.SONGS)) || destination instanceof ArtistGroup
                || destination instanceof ArtistRef || destination instanceof GenreRef || destination instanceof PlaylistRef) {
            return SONG_FIELDS;
        }
        return Collections.emptyList();
    }

    /** The row forms of the destination: a folder is always a list. */
    public static List<ViewMode> viewModesFor(BrowseTarget destination) {
        return destination instanceof FolderId ? Collections.singletonList(ViewMode.LIST) : OPTIONS;
    }

    public static List<ItemSortField> primaryChoicesFor(BrowseTarget destination) {
        return sortFieldsFor(destination);
    }

    public static List<ViewMode> secondaryChoicesFor(BrowseTarget destination) {
        return viewModesFor(destination);
    }

    /** The stored layout of a row form: the list forms are a list, the others a grid. */
    public static LibraryLayoutMode layoutOf(ViewMode mode) {
        return mode == ViewMode.LIST || mode == ViewMode.COMPACT_LIST ? LibraryLayoutMode.LIST : LibraryLayoutMode.GRID;
    }

    public static LibraryLayoutMode resolve(ViewMode mode) {
        return layoutOf(mode);
    }
}
