/*
 * Copies string-keyed values into a HashMap that holds only a fixed set of types: wrapper scalars,
 * strings, arrays of those, and primitive arrays, which are boxed on the way in. A caller creates
 * an instance, then calls putBoxedValues with a source map. Each entry is checked by exact class
 * and is stored, boxed and stored, or rejected through ThrowUtils.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class BoxingMap {

   /**
    * Destination map filled by putBoxedValues; arrays it places here are wrapper arrays such as
    * Integer[].
    */
   public final HashMap entries;

   public static final SharedDefaults defaultInstance = new SharedDefaults(1);


   /**
    * Every value of n, 1 or otherwise, reaches the same branch and starts with an empty map.
    */
   public BoxingMap(int n) {
      switch(n) {
      default:
      case 1:
         this.entries = new HashMap();
      }

   }

   // Copies supported values; primitive arrays are stored as boxed arrays, any other type is rejected.
   public final void putBoxedValues(HashMap values) {
      for(Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
         String key = (String)entry.getKey();
         Object value = entry.getValue();
         HashMap entries = this.entries;
         // A null value keeps its key with a null mapping rather than being skipped.
         if(value == null) {
            entries.put(key, null);
            continue;
         }

         Class type = value.getClass();
         // The check compares exact classes, so these fourteen types skip to the plain put at the
         // end of the loop, while anything else, including subclasses and other array types, goes
         // through the boxing branches.
         if(type != Boolean.class && type != Byte.class && type != Integer.class && type != Long.class && type != Float.class && type != Double.class && type != String.class && type != Boolean[].class && type != Byte[].class && type != Integer[].class && type != Long[].class && type != Float[].class && type != Double[].class && type != String[].class) {
            int index = 0;
            // Each primitive array becomes a wrapper array of the same length, e.g.
            // boolean[]{true, false} is stored as Boolean[]{TRUE, FALSE}; an empty array gives an
            // empty wrapper array.
            if(type == boolean[].class) {
               boolean[] primitives = (boolean[])value;
               Boolean[] boxed = new Boolean[primitives.length];
               for(; index < primitives.length; index++) {
                  boxed[index] = primitives[index];
               }
               entries.put(key, boxed);
               continue;
            }

            if(type == byte[].class) {
               byte[] primitives = (byte[])value;
               Byte[] boxed = new Byte[primitives.length];
               for(; index < primitives.length; index++) {
                  boxed[index] = primitives[index];
               }
               entries.put(key, boxed);
               continue;
            }

            if(type == int[].class) {
               int[] primitives = (int[])value;
               Integer[] boxed = new Integer[primitives.length];
               for(; index < primitives.length; index++) {
                  boxed[index] = primitives[index];
               }
               entries.put(key, boxed);
               continue;
            }

            if(type == long[].class) {
               long[] primitives = (long[])value;
               Long[] boxed = new Long[primitives.length];
               for(; index < primitives.length; index++) {
                  boxed[index] = primitives[index];
               }
               entries.put(key, boxed);
               continue;
            }

            if(type == float[].class) {
               float[] primitives = (float[])value;
               Float[] boxed = new Float[primitives.length];
               for(; index < primitives.length; index++) {
                  boxed[index] = primitives[index];
               }
               entries.put(key, boxed);
               continue;
            }

            if(type == double[].class) {
               double[] primitives = (double[])value;
               Double[] boxed = new Double[primitives.length];
               for(; index < primitives.length; index++) {
                  boxed[index] = primitives[index];
               }
               entries.put(key, boxed);
               continue;
            }

            // Types with no branch, such as char[], short[] or a List, land here. The return that
            // follows ends the whole loop, so entries already copied stay, and later entries in
            // the map's iteration order are not processed.
            ThrowUtils.failWithParts("Key ", key, " has invalid type ", type);
            return;
         }

         entries.put(key, value);
      }

   }
}
