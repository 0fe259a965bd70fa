/*
 * Receives a SpillStore through its one method, onReady.
 */
package unnamed;

public interface SpillStoreReadyCallback {
    void onReady(SpillStore spillStore);
}
