package unnamed;

/**
 * Forwards the stored id and session to the listener. Mode 0 calls onComplete, and every other
 * mode calls onStart.
 */
public final class DispatchTask implements Runnable {
   public final int mode;
   public final DispatchArgs args;
   public final SessionListener target;

   public DispatchTask(DispatchArgs args, SessionListener target, int mode) {
      this.mode = mode;
      this.args = args;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.mode) {
         case 0: {
            SessionListener listener = this.target;
            final DispatchArgs dispatchArgs = this.args;
            listener.onComplete(dispatchArgs.id, dispatchArgs.session);
            return;
         }
         default: {
            SessionListener listener = this.target;
            final DispatchArgs dispatchArgs = this.args;
            listener.onStart(dispatchArgs.id, dispatchArgs.session);
         }
      }
   }
}
