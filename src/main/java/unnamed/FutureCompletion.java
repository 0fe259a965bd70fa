/*
 * Copies a pending future's value into its owner, but only while the owner's value still holds
 * this runnable; the value is swapped in by compare-and-set, and the owner is completed only if
 * that swap wins.
 */
package unnamed;

public final class FutureCompletion implements Runnable {
  public final BaseFuture owner;
  public final PendingFuture future;

  public FutureCompletion(BaseFuture owner, PendingFuture future) {
    this.owner = owner;
    this.future = future;
  }

  @Override
  public final void run() {
    if (owner.value == this) {
      Object value = BaseFuture.getFutureValue(future);
      // The CAS makes the completion happen at most once even if another thread replaced the
      // owner's value after the check above.
      if (BaseFuture.ATOMIC_HELPER.casValue(owner, this, value)) {
        BaseFuture.complete(owner);
      }
    }
  }
}
