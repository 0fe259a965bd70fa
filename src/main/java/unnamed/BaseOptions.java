package unnamed;

/**
 * Options of a media item, taken from a builder.
 */
public class BaseOptions {
    public BaseOptions(OptionsBuilder builder) {
        builder.getClass();
    }
}
