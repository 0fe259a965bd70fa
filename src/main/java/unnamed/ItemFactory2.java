package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The actions a local music row offers: inline play and shuffle on a collection that has songs, and
 * in its menu what the item's kind allows (a song's tag, artwork, ringtone and share actions, and its
 * removal where its playlist allows it; a song's or album's links to its album and artist; a
 * playlist's rename, clear and delete only when its permissions allow them); and whether radio
 * artwork shows on the lock screen.
 */
public final class ItemFactory2 {
    private ItemFactory2() {
    }

    /**
     * Whether radio artwork goes into the media session and notification, so that it shows on the
     * lock screen: the "Artwork on the lock screen" setting, off unless turned on (turning on
     * radio artwork downloads turns it on too).
     */
    public static boolean isArtworkEnabled() {
        return SettingsManager.getBooleanPref("pref_radio_artwork_notification_lock", false);
    }

    /** Same as isArtworkEnabled. */
    public static boolean isEnabled() {
        return isArtworkEnabled();
    }

    /** Same as isArtworkEnabled. */
    public static boolean showArtworkInNotification() {
        return isArtworkEnabled();
    }

    /**
     * createRowActionSet with defaults for the arguments whose bit is set in mask: 2 details (null),
     * 4 hasSongs (false), 8 links (null), 16 canRemoveFromPlaylist (false).
     */
    public static LocalMusicRowActionSet create(ItemType type, PlaylistInfo details, boolean hasSongs,
            LocalMusicRowLinks links, boolean canRemoveFromPlaylist, int mask) {
        return createRowActionSet(type, (mask & 2) != 0 ? null : details, (mask & 4) == 0 && hasSongs,
                (mask & 8) != 0 ? null : links, (mask & 16) == 0 && canRemoveFromPlaylist);
    }

    public static LocalMusicRowActionSet createRowActionSet(ItemType type, PlaylistInfo details, boolean hasSongs,
            LocalMusicRowLinks links, boolean canRemoveFromPlaylist) {
        List<LibraryAction> inline = new ArrayList<>();
        List<LibraryAction> menu = new ArrayList<>();
        if (type == ItemType.SONG) {
            menu.addAll(Arrays.asList(LibraryAction.PLAY_NEXT, LibraryAction.ADD_TO_QUEUE,
                    LibraryAction.ADD_TO_PLAYLIST, LibraryAction.EDIT_TAGS, LibraryAction.CHANGE_ARTWORK,
                    LibraryAction.SHOW_DETAILS, LibraryAction.SHARE, LibraryAction.SET_AS_RINGTONE,
                    LibraryAction.CUT_AUDIO, LibraryAction.BLACKLIST, LibraryAction.DELETE));
            if (canRemoveFromPlaylist) {
                menu.add(LibraryAction.REMOVE_FROM_PLAYLIST);
            }
            addLinks(menu, links);
            return new LocalMusicRowActionSet(Collections.unmodifiableList(inline), Collections.unmodifiableList(menu));
        }
        boolean playable = type != ItemType.PLAYLIST || hasSongs;
        if (playable) {
            inline.add(LibraryAction.PLAY);
            inline.add(LibraryAction.SHUFFLE);
            if (type == ItemType.ARTIST) {
                menu.add(LibraryAction.SHUFFLE_ALBUMS);
            }
            menu.addAll(Arrays.asList(LibraryAction.PLAY_NEXT, LibraryAction.ADD_TO_QUEUE, LibraryAction.ADD_TO_PLAYLIST));
        }
        if (type == ItemType.ALBUM || type == ItemType.ARTIST) {
            menu.add(LibraryAction.CHANGE_ARTWORK);
        }
        addLinks(menu, links);
        if (type == ItemType.PLAYLIST && details != null) {
            if (details.canRename) {
                menu.add(LibraryAction.RENAME_PLAYLIST);
            }
            if (details.canClear) {
                menu.add(LibraryAction.CLEAR_PLAYLIST);
            }
            if (details.canDelete) {
                menu.add(LibraryAction.DELETE_PLAYLIST);
            }
        }
        return new LocalMusicRowActionSet(Collections.unmodifiableList(inline), Collections.unmodifiableList(menu));
    }

    /** The row's links to its album and artist, as "go to" entries. */
    private static void addLinks(List<LibraryAction> menu, LocalMusicRowLinks links) {
        if (links != null && links.album != null) {
            menu.add(LibraryAction.GO_TO_ALBUM);
        }
        if (links != null && links.artist != null) {
            menu.add(LibraryAction.GO_TO_ARTIST);
        }
    }
}
