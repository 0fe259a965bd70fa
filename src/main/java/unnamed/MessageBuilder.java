/*
 * Builds protobuf lite messages by keeping a working instance derived from a default instance and
 * merging data into it through the schema that SchemaRegistry returns for the message's runtime
 * class. ensureMutable replaces the working instance with a fresh n() copy of its contents
 * whenever k() is false, and mergeFrom calls it before every merge. buildPartial finishes the
 * instance through the schema's makeImmutable, and build also checks the result with j. The static
 * addAllToList appends repeated-field values and undoes a partial append when it meets a null.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.UninitializedMessageException;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class MessageBuilder implements Cloneable {
   /**
    * The default instance of the message this builder is for.
    */
   public final com.google.protobuf.LiteMessageBase defaultInstance;

   /**
    * The message being built.
    */
   public com.google.protobuf.LiteMessageBase instance;

   /**
    * A default instance for which k() returns true is rejected: an error is logged and throw null
    * raises a NullPointerException. Otherwise the working instance starts as the result of n() on
    * the default.
    */
   public MessageBuilder(com.google.protobuf.LiteMessageBase defaultInstance) {
      this.defaultInstance = defaultInstance;
      if (defaultInstance.k()) {
         CoroutineErrors.logError("Default instance must be immutable.");
         throw null;
      }

      this.instance = defaultInstance.n();
   }

   /**
    * Appends all values to the list; on a null element the values added so far are removed again.
    */
   public static void addAllToList(Iterable values, List list) {
      Charset charset = StandardCharsets.UTF_8;
      // Dereferences values, so a null iterable fails with NullPointerException before the list is
      // touched.
      values.getClass();
      // For lazy string lists, each ByteString entry stays a ByteString and every other entry is
      // added as a String. The target list must then also be a LazyStringList, or the cast fails.
      if (values instanceof LazyStringList) {
         List elements = ((LazyStringList) values).getUnderlyingElements();
         LazyStringList target = (LazyStringList) list;
         // This is the size before the append. On a null element, everything from this index to
         // the end is removed again, which leaves the list as it was.
         int size = list.size();

         for (Object element : elements) {
            ByteString bytes;
            if (element == null) {
               // The index counts from the start of this call. With 2 entries already present and
               // values [a, null], a lands at position 2, the message reports index 1, and
               // position 2 is then removed.
               String error = "Element at index " + (target.size() - size) + " is null.";

               for (int i = target.size() - 1; i >= size; i--) {
                  target.remove(i);
               }

               CoroutineErrors.logWarning(error);
               return;
            }

            if (element instanceof ByteString) {
               bytes = (ByteString) element;
               target.add(bytes);
            } else {
               String text = (String) element;
               target.add(text);
            }
         }

      } else if (values instanceof ProtobufList) {
         // ProtobufList values are added in bulk, without the per-element null check.
         list.addAll((Collection) values);
      } else {
         // When the input size is known, an ArrayList is sized to the final count up front, so the
         // loop below does not regrow it.
         if (list instanceof ArrayList && values instanceof Collection) {
            ((ArrayList) list).ensureCapacity(list.size() + ((Collection) values).size());
         }

         int size = list.size();

         for (Object value : values) {
            if (value == null) {
               String error = "Element at index " + (list.size() - size) + " is null.";

               // Removes from the end back to the original size, so only this call's additions are
               // undone.
               for (int i = list.size() - 1; i >= size; i--) {
                  list.remove(i);
               }

               CoroutineErrors.logWarning(error);
               return;
            }

            list.add(value);
         }
      }
   }

   /**
    * Looks up the schema for the destination's runtime class and merges source into destination.
    * Only destination is changed.
    */
   public static void mergeInto(Object destination, Object source) {
      SchemaRegistry registry = SchemaRegistry.INSTANCE;
      registry.getClass();
      registry.schemaFor(destination.getClass()).mergeFrom(destination, source);
   }

   /**
    * Throws UninitializedMessageException with an empty missing-field list when j(message, true)
    * is false. Otherwise it returns the same object that buildPartial produced.
    */
   public final com.google.protobuf.LiteMessageBase build() {
      com.google.protobuf.LiteMessageBase message = this.buildPartial();
      message.getClass();
      if (com.google.protobuf.LiteMessageBase.j(message, true)) {
         return message;
      } else {
         throw new UninitializedMessageException(Collections.emptyList());
      }
   }

   @Override
   public final Object clone() {
      // The new builder comes from g(5) on the default instance and takes this builder's built
      // message as its instance. Afterwards both builders refer to the same message object.
      MessageBuilder builder = (MessageBuilder) this.defaultInstance.g(5);
      builder.instance = this.buildPartial();
      return builder;
   }

   public final com.google.protobuf.LiteMessageBase buildPartial() {
      // If k() is false, the instance is returned unchanged. Otherwise the schema's makeImmutable
      // runs on it and l() is called before it is returned.
      if (!this.instance.k()) {
         return this.instance;
      } else {
         this.instance.getClass();
         com.google.protobuf.LiteMessageBase message = this.instance;
         SchemaRegistry registry = SchemaRegistry.INSTANCE;
         registry.getClass();
         registry.schemaFor(message.getClass()).makeImmutable(message);
         this.instance.l();
         return this.instance;
      }
   }

   /**
    * When k() is false, copies the current contents into a fresh n() instance and works on that
    * copy from then on. The old instance is left untouched.
    */
   public final void ensureMutable() {
      if (!this.instance.k()) {
         com.google.protobuf.LiteMessageBase copy = this.defaultInstance.n();
         mergeInto(copy, this.instance);
         this.instance = copy;
      }
   }

   /**
    * A message equal to the default instance is skipped before ensureMutable runs. Any other
    * message is merged into a mutable working instance.
    */
   public final void mergeFrom(com.google.protobuf.LiteMessageBase other) {
      if (!this.defaultInstance.equals(other)) {
         this.ensureMutable();
         mergeInto(this.instance, other);
      }
   }
}
