package unnamed;

public final class FutureCompletion implements Runnable {
  public final FutureOwner owner;
  public final PendingFuture future;

  public FutureCompletion(FutureOwner owner, PendingFuture future) {
    this.owner = owner;
    this.future = future;
  }

  @Override
  public final void run() {
    // Acts only while the owner still points to this completion; the compare-and-set lets only one
    // writer replace it with the value and release the owner.
    if (owner.current == this) {
      Object value = FutureOwner.getFutureValue(future);
      if (FutureOwner.valueUpdater.compareAndSet(owner, this, value)) {
        FutureOwner.releaseOwner(owner, false);
      }
    }
  }
}
