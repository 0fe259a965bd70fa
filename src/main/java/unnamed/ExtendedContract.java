/*
 * Interface that adds no members of its own to PlayAction.
 */
package unnamed;

public interface ExtendedContract extends PlayAction {
}
