/*
 * Names four load states: idle, loading, ready and failed.
 */
package unnamed;

public enum LocalMusicLoadStatus {
   IDLE,
   LOADING,
   READY,
   FAILED
}
