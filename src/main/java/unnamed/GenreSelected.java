package unnamed;

/**
 * The values of GenreSelected that PlayerReducer reads.
 */
public class GenreSelected {
    public SourceIcon selection;
}
