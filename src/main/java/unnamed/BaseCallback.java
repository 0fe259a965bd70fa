package unnamed;

/**
 * The parent of SongSourceCallback; its callers use only the members SongSourceCallback declares.
 */
public interface BaseCallback {
}
