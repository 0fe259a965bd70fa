package unnamed;

/**
 * The values of GenreChanged that PlayerReducer reads.
 */
public class GenreChanged {
    public DeviceType genre;
}
