package unnamed;

/**
 * Builds options with their default settings; DefaultOptions takes a fresh one.
 */
public final class OptionsBuilder {
}
