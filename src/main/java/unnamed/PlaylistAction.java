/*
 * Names three playlist actions; the enum adds no behaviour.
 */
package unnamed;

public enum PlaylistAction {
    Clear,
    IgnorePersonalSource,
    StartLocal
}
