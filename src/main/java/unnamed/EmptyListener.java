/*
 * Ready callback that does nothing with the store it receives.
 */
package unnamed;

public final class EmptyListener implements SpillStoreReadyCallback {
   @Override
   public final void onReady(SpillStore event) {
   }
}
