/*
 * Lists five connection states, from connecting and ready through transient failure to idle and
 * shutdown.
 */
package unnamed;

public enum ConnectivityState {
    CONNECTING,
    READY,
    TRANSIENT_FAILURE,
    IDLE,
    SHUTDOWN;

    ConnectivityState() {
    }
}
