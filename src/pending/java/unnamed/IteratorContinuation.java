/*
 * Holds the resume state for PoolCreator.create. On resume, invokeSuspend stores the result, sets
 * the sign bit of label and calls create again with null arguments and this object, which also
 * carries the saved iterator and current item.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.Serializable;
import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl {

   public final PoolCreator owner;
   public int label;
   public Object result;
   public Iterator iterator;
   public Serializable currentItem;

   public IteratorContinuation(PoolCreator owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.create(null, null, this);
   }
}
