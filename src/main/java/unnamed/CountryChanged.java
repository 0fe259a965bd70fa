package unnamed;

/**
 * The values of CountryChanged that PlayerReducer reads.
 */
public class CountryChanged {
    public Object country;
}
