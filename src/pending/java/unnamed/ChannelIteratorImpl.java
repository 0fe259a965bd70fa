/*
 * Iterator over a segmented channel's receive side, used as hasNext then next. hasNext claims
 * receiver cells by incrementing the channel's receiver counter and reading each cell: a value
 * found is kept in state, a closed channel stores CLOSED, and when no element is there yet it
 * suspends with this object registered as the cell's waiter and is resumed with true, false or the
 * close cause. next hands back the stored value and resets state to NO_VALUE, so each next call
 * needs a preceding hasNext. The continuation field holds the suspended caller only while waiting.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelIteratorImpl implements ProgressListener {
   /**
    * Non-null only between registering as a waiter and the cell resolving; onProgress forwards to
    * it.
    */
   public CancellableContinuation continuation;
   public final CollectorSource channel;
   /**
    * NO_VALUE when nothing is buffered, CLOSED once the channel closed, otherwise the element next
    * will return.
    */
   public Object state;

   public ChannelIteratorImpl(CollectorSource channel) {
      this.channel = channel;
      this.state = ChannelSymbols.NO_VALUE;
   }

   public Object hasNext(ContinuationImpl completion) {
      try {
         Object current = this.state;
         Symbol noValue = ChannelSymbols.NO_VALUE;
         boolean hasValue = true;
         // A value that is already buffered in the iterator answers directly.
         if (current == noValue || current == ChannelSymbols.CLOSED) {
            AtomicReferenceFieldUpdater segmentUpdater = CollectorSource.RECEIVE_SEGMENT;
            CollectorSource channel = this.channel;
            // Starts from the channel's current receive segment; the loop moves forward from it as
            // cells are claimed.
            ChannelSegment segment = (ChannelSegment) segmentUpdater.get(channel);
            while (true) {
               // The closed check comes before claiming a cell: a null cause ends iteration with
               // false and a non-null cause is thrown.
               if (channel.isClosedForReceive()) {
                  this.state = ChannelSymbols.CLOSED;
                  Throwable cause = channel.getCloseCause();
                  if (cause != null) {
                     int recoveryMode = StackRecovery.MODE;
                     throw cause;
                  }
                  hasValue = false;
                  break;
               }
               // Each pass claims one receiver index that is never given back, so a failed cell is
               // skipped and the next pass takes a fresh index.
               long receiverIndex = CollectorSource.RECEIVERS.getAndIncrement(channel);
               long segmentSize = ChannelSymbols.SEGMENT_SIZE;
               // Example: with a segment size of 32, receiver index 70 maps to segment 2, cell 6.
               long segmentId = receiverIndex / segmentSize;
               int cellIndex = (int) (receiverIndex % segmentSize);
               ChannelSegment cellSegment;
               if (segment.id != segmentId) {
                  // A null segment sends the loop back to the closed check and a fresh index.
                  cellSegment = channel.findSegment(segmentId, segment);
                  if (cellSegment == null) {
                     continue;
                  }
               } else {
                  cellSegment = segment;
               }
               // With a null waiter the cell yields an element, reports FAILED, or reports
               // SUSPEND_NO_WAITER when the caller must register and retry.
               Object cellResult = channel.updateCellReceive(cellSegment, cellIndex, receiverIndex, null);
               Symbol suspended = ChannelSymbols.SUSPENDED;
               if (cellResult != suspended) {
                  Symbol failed = ChannelSymbols.FAILED;
                  if (cellResult == failed) {
                     // The previous segment is cleaned only when a sender already reached this
                     // index.
                     if (receiverIndex < channel.getSendersCounter()) {
                        cellSegment.cleanPrev();
                     }
                     // Keep the segment just tried so the next lookup starts near the new index.
                     segment = cellSegment;
                     continue;
                  }
                  if (cellResult == ChannelSymbols.SUSPEND_NO_WAITER) {
                     // No element yet: suspend with this iterator registered as the waiter.
                     CancellableContinuation awaiter = MediaUtils2LibraryCopies.getOrCreateAwaiter(PlayerUtils.getIntercepted(completion));
                     resumed: {
                        try {
                           // The continuation is stored before the retry so onProgress, called
                           // when the cell accepts this iterator as waiter, can reach it.
                           this.continuation = awaiter;
                           // Second attempt on the same cell, now offering this iterator as the
                           // waiter.
                           Object retryResult = channel.updateCellReceive(cellSegment, cellIndex, receiverIndex, this);
                           if (retryResult == suspended) {
                              // SUSPENDED means the cell accepted this iterator as waiter; the
                              // awaiter is left unresumed here and getResult below reports its
                              // outcome.
                              onProgress(cellSegment, cellIndex);
                           } else {
                              if (retryResult == failed) {
                                 if (receiverIndex < channel.getSendersCounter()) {
                                    cellSegment.cleanPrev();
                                 }
                                 // After a failed retry the search restarts from the channel's
                                 // current receive segment with new indices, still offering this
                                 // iterator as waiter.
                                 ChannelSegment retrySegment = (ChannelSegment) CollectorSource.RECEIVE_SEGMENT.get(channel);
                                 while (true) {
                                    if (channel.isClosedForReceive()) {
                                       // On close the pending continuation is cleared and resumed
                                       // directly with false, or with a failure result holding the
                                       // cause.
                                       CancellableContinuation pending = this.continuation;
                                       this.continuation = null;
                                       this.state = ChannelSymbols.CLOSED;
                                       Throwable cause = channel.getCloseCause();
                                       if (cause == null) {
                                          pending.resumeWith(Boolean.FALSE);
                                          break resumed;
                                       }
                                       pending.resumeWith(new ResultFailure(cause));
                                       break resumed;
                                    }
                                    long retryIndex = CollectorSource.RECEIVERS.getAndIncrement(channel);
                                    long retrySegmentSize = ChannelSymbols.SEGMENT_SIZE;
                                    long retrySegmentId = retryIndex / retrySegmentSize;
                                    int retryCell = (int) (retryIndex % retrySegmentSize);
                                    ChannelSegment nextSegment;
                                    if (retrySegment.id != retrySegmentId) {
                                       nextSegment = channel.findSegment(retrySegmentId, retrySegment);
                                       if (nextSegment == null) {
                                          continue;
                                       }
                                    } else {
                                       nextSegment = retrySegment;
                                    }
                                    Object retryOutcome = channel.updateCellReceive(nextSegment, retryCell, retryIndex, this);
                                    if (retryOutcome == ChannelSymbols.SUSPENDED) {
                                       onProgress(nextSegment, retryCell);
                                       break resumed;
                                    }
                                    if (retryOutcome == ChannelSymbols.FAILED) {
                                       if (retryIndex < channel.getSendersCounter()) {
                                          nextSegment.cleanPrev();
                                       }
                                       retrySegment = nextSegment;
                                       continue;
                                    }
                                    // A waiter was supplied, so SUSPEND_NO_WAITER is not a valid
                                    // outcome here.
                                    if (retryOutcome == ChannelSymbols.SUSPEND_NO_WAITER) {
                                       throw new IllegalStateException("unexpected");
                                    }
                                    // An element arrived: drop the old segment link, buffer the
                                    // element and clear the continuation before resuming with
                                    // true.
                                    nextSegment.cleanPrev();
                                    this.state = retryOutcome;
                                    this.continuation = null;
                                    break;
                                 }
                              } else {
                                 cellSegment.cleanPrev();
                                 this.state = retryResult;
                                 this.continuation = null;
                              }
                              // Reached once an element is buffered, either from the first retry
                              // or from the loop, so the caller resumes with true.
                              awaiter.resume(Boolean.TRUE, null);
                           }
                        } catch (Throwable e) {
                           awaiter.releaseClaim();
                           throw e;
                        }
                     }
                     // The awaiter's result becomes hasNext's return value for both the suspended
                     // and the already resumed paths.
                     return awaiter.getResult();
                  }
                  // Element found on the first try: buffer it so next can return it.
                  cellSegment.cleanPrev();
                  this.state = cellResult;
                  break;
               }
               // A SUSPENDED result for a null waiter is not expected and ends in an error.
               CoroutineErrors.error("unreachable");
               return null;
            }
         }
         // hasValue stays true when a value was already buffered or just fetched, and is false
         // only after a close without cause.
         return hasValue;
      } catch (Throwable thrown) {
         // Rethrows unchanged; sneakyThrow lets checked throwables such as the close cause pass
         // without being declared.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void onProgress(TrackedNode node, int index) {
      // Read into a local so a concurrent clear between the null check and the call cannot cause a
      // NullPointerException.
      CancellableContinuation continuation = this.continuation;
      if (continuation != null) {
         continuation.onProgress(node, index);
      }
   }

   public final Object next() {
      try {
         Object current = this.state;
         Symbol noValue = ChannelSymbols.NO_VALUE;
         // A buffered value or CLOSED is consumed once; state returns to NO_VALUE before returning
         // or throwing.
         if (current != noValue) {
            this.state = noValue;
            if (current == ChannelSymbols.CLOSED) {
               // After close, next throws the channel's receive exception instead of returning.
               Throwable error = this.channel.getReceiveException();
               int recoveryMode = StackRecovery.MODE;
               throw error;
            }
            return current;
         }
         // NO_VALUE here means next was called without a successful hasNext first.
         CoroutineErrors.error("`hasNext()` has not been invoked");
         return null;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
