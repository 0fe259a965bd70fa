/*
 * Holds the locals of RadioBrowserRepository.load between suspensions, and on resumption it
 * re-enters load with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.util.List;

/** Continuation state of {@link RadioBrowserRepository#load}, kept across suspension points. */
public final class SuspendContinuation extends ContinuationImpl {
  public LoadRequest request;
  public String tag;
  public LoadOptions options;
  public List results;
  public List pending;
  public int index;
  public Object result;
  public int label;
  public final RadioBrowserRepository repository;

  public SuspendContinuation(RadioBrowserRepository repository, ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Records the resumed value in result and sets the top bit of label. It then calls load again
    // with null and zero arguments and this object as its continuation.
    this.result = result;
    this.label |= 0x80000000;
    return this.repository.load(null, null, null, null, 0, this);
  }
}
