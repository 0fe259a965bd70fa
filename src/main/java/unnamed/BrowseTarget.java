package unnamed;

/**
 * Something the local music browser can show: the library home, a section, or one artist, album,
 * genre, playlist or folder. Targets compare by value, and MediaUtils3 turns them into keys and
 * back.
 */
public interface BrowseTarget {
}
