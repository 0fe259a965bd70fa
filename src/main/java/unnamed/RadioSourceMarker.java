/*
 * Interface with no members beyond those it inherits from SongAction.
 */
package unnamed;

public interface RadioSourceMarker extends SongAction {
}
