package unnamed;

/**
 * The values of SourceIcon that PlayerReducer reads.
 */
public class SourceIcon {
    public Boolean expanded;

    public boolean featured;

    public String genreId;

    public CategoryKind kind;

    public String subtitle;

    public String title;
}
