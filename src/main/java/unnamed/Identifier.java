package unnamed;

/**
 * Names one item of the local library: a song, album, artist, genre, playlist or folder.
 */
public interface Identifier {
}
