/*
 * Writes typed values under Firebase encoder field descriptors; each call returns a
 * JsonValueWriter so writes can chain, and any write may fail with IOException.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public interface JsonValueWriter {
   JsonValueWriter writeBoolean(FieldDescriptor field, boolean value) throws IOException;

   JsonValueWriter writeDouble(FieldDescriptor field, double value) throws IOException;

   JsonValueWriter writeInt(FieldDescriptor field, int value) throws IOException;

   JsonValueWriter writeLong(FieldDescriptor field, long value) throws IOException;

   JsonValueWriter writeObject(FieldDescriptor field, Object value) throws IOException;
}
