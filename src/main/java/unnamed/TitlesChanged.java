package unnamed;

/**
 * The values of TitlesChanged that PlayerReducer reads.
 */
public class TitlesChanged {
    public String subtitle;

    public String title;
}
