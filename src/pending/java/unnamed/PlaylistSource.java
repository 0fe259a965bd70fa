package unnamed;

/**
 * The personal sources of the radio browse screen. Loading switches on the ordinal, and the
 * lowercased name goes into each row's id, so the order and names are fixed.
 */
public enum PlaylistSource {
    /** Recently played stations. */
    CONTINUE,
    FAVORITES,
    RECORDINGS,
    /** A saved station playlist. */
    PLAYLISTS;

    /** The constants in declaration order. */
    public static final EnumList entries = CodeUtils.asEnumList(values());
}
