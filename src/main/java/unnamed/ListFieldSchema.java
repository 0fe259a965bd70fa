/*
 * Operates on a message's list field held at a raw offset, reading and writing it through Unsafe.
 * It can freeze the list, merge another message's list into it, or swap in a mutable copy before
 * writing.
 */
package unnamed;

import java.util.List;

public final class ListFieldSchema extends ListFieldSchemaBase {
   @Override
   public final void makeImmutable(long offset, Object message) {
      AbstractProtobufList list = (AbstractProtobufList) (RandomAccessList) UnsafeHolder.UNSAFE.getObject(message, offset);
      // Clearing the flag freezes the list in place; an already frozen list is left as it is.
      if (list.mutable) {
         list.mutable = false;
      }
   }

   @Override
   public final void mergeList(final Object message, final long offset, final Object other) {
      RandomAccessList mine = (RandomAccessList) UnsafeHolder.UNSAFE.getObject(message, offset);
      List others = (RandomAccessList) UnsafeHolder.UNSAFE.getObject(other, offset);
      int size = mine.size();
      int otherSize = others.size();
      // Copying is needed only when both lists have items. A frozen list is first replaced by a
      // slice sized for both, so the shared original is not changed.
      if (size > 0 && otherSize > 0) {
         if (!((AbstractProtobufList) mine).mutable) {
            mine = mine.slice(otherSize + size);
         }

         mine.addAll(others);
      }

      // When this message's list is empty, the other message's list object itself is stored, not a
      // copy.
      UnsafeHolder.UNSAFE.putObject(message, offset, size > 0 ? mine : others);
   }

   @Override
   public final List mutableListAt(final long offset, final Object message) {
      RandomAccessList list = (RandomAccessList) UnsafeHolder.UNSAFE.getObject(message, offset);
      if (!((AbstractProtobufList) list).mutable) {
         int size = list.size();
         // An empty list is replaced with a slice of 10, otherwise with one of twice its size, so
         // a 4-item list yields 8. The copy is written back so later calls find it already
         // mutable.
         list = list.slice(size == 0 ? 10 : size * 2);
         UnsafeHolder.UNSAFE.putObject(message, offset, list);
      }

      return list;
   }
}
