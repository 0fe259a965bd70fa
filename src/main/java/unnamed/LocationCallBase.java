package unnamed;

/**
 * The base that SetMockModeCall extends: only the members they use.
 */
public abstract class LocationCallBase {
}
