/*
 * Two display states, None and ShowKnownEmpty, with no fields or behaviour.
 */
package unnamed;

public enum ShowState {
    None,
    ShowKnownEmpty,
}
