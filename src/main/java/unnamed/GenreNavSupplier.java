package unnamed;

/**
 * Supplies a navigation value of the genre browse screen (GenreRowsBuilder logs it with the rows).
 */
public interface GenreNavSupplier {
    Object invoke();
}
