/*
 * Contract for turning a byte array into an object and reporting the type it produces.
 */
package unnamed;

public interface BytesDeserializer {
   Class getType();

   Object deserialize(byte[] bytes);
}
