package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What the user asks of a local library row, from its inline buttons or its menu (item id 10000
 * plus the ordinal). ActionResolver dispatches by ordinal, so the order is fixed.
 */
public enum LibraryAction {
    PLAY,
    SHUFFLE,
    SHUFFLE_ALBUMS,
    PLAY_NEXT,
    ADD_TO_QUEUE,
    ADD_TO_PLAYLIST,
    EDIT_TAGS,
    CHANGE_ARTWORK,
    SHOW_DETAILS,
    BLACKLIST,
    DELETE,
    SHARE,
    SET_AS_RINGTONE,
    CUT_AUDIO,
    GO_TO_ALBUM,
    GO_TO_ARTIST,
    REMOVE_FROM_PLAYLIST,
    RENAME_PLAYLIST,
    CLEAR_PLAYLIST,
    DELETE_PLAYLIST;

    /**
     * The constants in ordinal order, as the menu item ids index them.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(values()));
}
