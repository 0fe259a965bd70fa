package unnamed;

/**
 * The values of TitlesChanged that PlayerReducer reads.
 */
public class TitlesChanged {
    public Object subtitle;

    public Object title;
}
