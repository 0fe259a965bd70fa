/*
 * Holds a single reference, set once in the constructor and never changed.
 */
package unnamed;

public final class ObjectHolder {
   public final Object value;

   public ObjectHolder(Object value) {
      this.value = value;
   }
}
