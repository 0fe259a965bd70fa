package unnamed;

/**
 * A set of options handed to an activity action.
 */
public final class OptionSet {
}
