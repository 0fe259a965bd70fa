package unnamed;

/**
 * The configuration of a media source.
 */
public final class SourceConfig {
}
