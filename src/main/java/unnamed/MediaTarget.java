package unnamed;

/**
 * What a local library action acts on (a song, album, artist, folder, playlist or category); two
 * targets are equal when they name the same thing.
 */
public interface MediaTarget {
}
