/*
 * Adapts a cancellable continuation to the progress-listener interface by forwarding each
 * onProgress call to it unchanged.
 */
package unnamed;

public final class ContinuationDelegate
    implements ProgressListener {

   public final CancellableContinuation delegate;

   public ContinuationDelegate(CancellableContinuation delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void onProgress(TrackedNode node, int index) {
      this.delegate.onProgress(node, index);
   }
}
