/*
 * Service built on a ChildLoader. On creation it stores a new MediaBrowserChildrenLoader2, made
 * from itself and that loader, in service and then calls its onCreate.
 */
package unnamed;

public class PlaybackService extends RadioPlaybackService2 {
   public final ChildLoader loader;

   public PlaybackService(ChildLoader loader) {
      super(loader);
      this.loader = loader;
   }

   @Override
   public final void onCreate() {
      (this.service = new MediaBrowserChildrenLoader2(this, this.loader)).onCreate();
   }
}
