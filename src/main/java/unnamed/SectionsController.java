package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The local music screen's rows under the search bar: the root section chips (categoryGroup) and
 * the actions row with the create-playlist chip (playlistGroup). The section and collection they
 * were last built for are kept, so a render with the same values does not rebuild them.
 */
public final class SectionsController {
    /** The section chips, in this order. */
    public static final List<MediaCategory> CATEGORIES = Collections.unmodifiableList(Arrays.asList(MediaCategory.values()));

    /** The bound views, or null while the screen has no view. */
    public GridHolder holder;
    public ChipLayout categoryGroup;
    public ChipLayout playlistGroup;
    public MediaCategory selectedCategory;
    public long selectedCollectionId = Long.MIN_VALUE;
    /** Opens the root section of a clicked chip (the screen's section select). */
    public OneArgFunction onCategorySelected;
    /** What the create-playlist chip does. */
    public ZeroArgAction onCreatePlaylist;
}
