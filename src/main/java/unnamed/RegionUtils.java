package unnamed;

/**
 * Base of the map helper functions.
 */
public abstract class RegionUtils {
}
