package unnamed;

/**
 * A status that one of several sources reports; StatusDefaults.none means none is set.
 */
public class StatusValue {
}
