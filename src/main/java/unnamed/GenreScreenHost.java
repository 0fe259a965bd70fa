package unnamed;

/**
 * A reference from the genre result handler back to its screen.
 */
public interface GenreScreenHost extends OwnerRef {
    @Override
    RadioGenreScreen getOwner();
}
