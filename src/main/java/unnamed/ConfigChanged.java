package unnamed;

/**
 * The values of ConfigChanged that PlayerReducer reads.
 */
public class ConfigChanged {
    public Object config;
}
