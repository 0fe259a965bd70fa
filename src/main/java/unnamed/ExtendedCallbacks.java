/*
 * Adds no members of its own to LifecycleTarget.
 */
package unnamed;

public interface ExtendedCallbacks extends LifecycleTarget {
}
