/*
 * Callback for open and close events and for BackEventCompat items being delivered or removed.
 */
package unnamed;

public interface PlaybackCallback {
   void onOpen();

   void onItem(BackEventCompat item);

   void onItemRemoved(BackEventCompat item);

   void onClose();
}
