package unnamed;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * The personal sources of the radio browse screen. Loading switches on the ordinal, and the
 * lowercased name goes into each row's id, so the order and names are fixed.
 */
public enum PlaylistSource {
    /** Recently played stations. */
    CONTINUE(R.string.radio_chip_continue),
    FAVORITES(R.string.radio_chip_favorites),
    RECORDINGS(R.string.radio_chip_recordings),
    /** A saved station playlist. */
    PLAYLISTS(R.string.playlists_title);

    /** The chip label of the source on the browse screen's market row. */
    public final int titleRes;

    PlaylistSource(int titleRes) {
        this.titleRes = titleRes;
    }

    /** The constants in declaration order. */
    public static final EnumList entries = CodeUtils.asEnumList(values());
}
