package unnamed;

/**
 * Supplies a genre id of the genre browse screen (GenreRowsBuilder reads the current one as a
 * Number; -1 is the root).
 */
public interface GenreIdSupplier {
    Object invoke();
}
