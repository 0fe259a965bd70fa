package unnamed;

/**
 * Options of the uri encoder; UriEncoderDefaults.STANDARD is the standard set.
 */
public final class UriEncoderOptions {
}
