/*
 * Four anchor choices; declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum PlayheadAnchor {
    None,
    Start,
    End,
    Playhead
}
