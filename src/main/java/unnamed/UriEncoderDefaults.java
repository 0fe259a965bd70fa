package unnamed;

/**
 * The standard uri encoder options, which UriConstants.DEFAULT_OPTIONS also names.
 */
public abstract class UriEncoderDefaults {
    public static final UriEncoderOptions STANDARD = new UriEncoderOptions();
}
