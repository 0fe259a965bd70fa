package unnamed;

/**
 * A callback GenreRowsBuilder is built with and keeps; building the rows calls none of it.
 */
public interface GenreFlagProvider {
}
