package unnamed;

/**
 * A subtitle track as MediaItem keeps it, copied from a SampleConfiguration.
 */
public final class SubtitleConfiguration extends SampleConfiguration {
    public SubtitleConfiguration(SubtitleBuilder builder) {
        super(builder);
    }
}
