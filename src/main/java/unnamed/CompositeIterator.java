/*
 * Reads three kinds of source through one Iterator and keeps a single cursor, position, that
 * hasNext, next and remove share. The kind given at construction picks the branch in each method,
 * and the array constructor sets kind 1. next reads at position and then advances it. In the
 * ViewGroup branch remove steps position back, so the following next returns the child that moved
 * into the removed slot.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

/**
 * One iterator over three sources chosen by kind: 0 reads a List through size() and get, 1 an array,
 * any other value a ViewGroup's children.
 */
public class CompositeIterator implements Iterator, KMappedMarker {
   public final int kind;
   public final Object source;
   /**
    * Index of the next element to return. It starts at 0.
    */
   public int position;

   public CompositeIterator(Object[] items) {
      this.kind = 1;
      this.source = items;
   }

   public CompositeIterator(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final boolean hasNext() {
      int kind = this.kind;
      boolean result = false;
      Object source = this.source;
      // Size and child count are read on every call, so changes to the source between calls are
      // seen.
      switch(kind) {
      case 0:
         if(this.position < ((java.util.List)source).size()) {
            result = true;
         }

         return result;
      case 1:
         if(this.position < ((Object[])source).length) {
            result = true;
         }

         return result;
      default:
         if(this.position < ((ViewGroup)source).getChildCount()) {
            result = true;
         }

         return result;
      }
   }

   @Override
   public final Object next() {
      int kind = this.kind;
      Object item = null;
      Object source = this.source;
      switch(kind) {
      case 0:
         // Example: with size 2 and position 2 this throws NoSuchElementException and leaves
         // position unchanged.
         if(this.hasNext()) {
            item = ((java.util.List)source).get(this.position++);
         } else {
            throw new java.util.NoSuchElementException();
         }

         return item;
      case 1:
         try {
            // An index past the end is caught. position is rolled back so the iterator stays at
            // the end, and NoSuchElementException is thrown with its message.
            item = ((Object[])source)[this.position++];
         } catch (ArrayIndexOutOfBoundsException ex) {
            --this.position;
            throw new java.util.NoSuchElementException(ex.getMessage());
         }

         return item;
      default:
         // getChildAt returns null for an index out of range, and that case is reported as
         // IndexOutOfBoundsException.
         View child = ((ViewGroup)source).getChildAt(this.position++);
         if(child == null) {
            throw new IndexOutOfBoundsException();
         } else {
            return child;
         }
      }
   }

   @Override
   public final void remove() {
      switch(this.kind) {
      case 0:
         // The List and array kinds are read-only.
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 1:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      default:
         // Example: after next returns child 2, position is 3. remove sets it to 2 and removes
         // child 2, so next then returns the former child 3.
         --this.position;
         ((ViewGroup)this.source).removeViewAt(this.position);
      }
   }
}
