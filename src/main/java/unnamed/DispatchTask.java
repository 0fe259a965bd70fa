package unnamed;

/**
 * Forwards the event dispatcher's window index and media period to the listener. Mode 0 calls
 * onComplete, and every other mode calls onStart.
 */
public final class DispatchTask implements Runnable {
   public final int mode;
   public final ColorResource args;
   public final SessionListener target;

   public DispatchTask(ColorResource args, SessionListener target, int mode) {
      this.mode = mode;
      this.args = args;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.mode) {
         case 0: {
            SessionListener listener = this.target;
            final ColorResource dispatchArgs = this.args;
            listener.onComplete(dispatchArgs.id, (PlaybackQueue) dispatchArgs.queue);
            return;
         }
         default: {
            SessionListener listener = this.target;
            final ColorResource dispatchArgs = this.args;
            listener.onStart(dispatchArgs.id, (PlaybackQueue) dispatchArgs.queue);
         }
      }
   }
}
