/*
 * Map of string keys to values with a custom binary form and value-based equality. serialize
 * writes the entry count, then each key as UTF and each value through Java object serialization,
 * and deserialize reads the same layout back. Both enforce a ceiling of 10240 bytes. equals,
 * hashCode and toString treat object-array values by their contents rather than by identity. The
 * static initializer builds the shared EMPTY instance from an empty map.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SerializableData {
    public static final SerializableData EMPTY;
    public final HashMap values;

    static {
        androidx.work.Logger.tagWithPrefix("Data");
        HashMap map = new HashMap();
        SerializableData data = new SerializableData(map);
        serialize(data);
        EMPTY = data;
    }

    public static byte[] serialize(SerializableData data) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            // The layout is an int count, then a writeUTF key and a writeObject value for each
            // entry; deserialize depends on this exact order.
            objectOutputStream.writeInt(data.values.size());
            for (Map.Entry entry : (Set<Map.Entry>) data.values.entrySet()) {
                // Keys are cast to String, so a non-String key fails with a ClassCastException,
                // which is not caught here.
                objectOutputStream.writeUTF((String) entry.getKey());
                // A value that is not Serializable raises NotSerializableException, which is an
                // IOException, so it ends in the catch below.
                objectOutputStream.writeObject(entry.getValue());
            }
        } catch (IOException unused) {
            // A failed write hands back whatever was written so far.
            return byteArrayOutputStream.toByteArray();
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException unused) {
                }
            }
            try {
                byteArrayOutputStream.close();
            } catch (IOException unused) {
            }
        }
        // The size is checked after the streams are closed; 10240 bytes passes and 10241 calls
        // fail, with null returned if fail returns.
        if (byteArrayOutputStream.size() > 10240) {
            CoroutineErrors.fail("Data cannot occupy more than 10240 bytes when serialized");
            return null;
        }
        return byteArrayOutputStream.toByteArray();
    }

    public final String getString(String str) {
        Object obj = this.values.get(str);
        // Both a missing key and a non-String value give null.
        if (obj instanceof String) {
            return (String) obj;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SerializableData.class != obj.getClass()) {
            return false;
        }
        HashMap other = ((SerializableData) obj).values;
        HashMap map = this.values;
        Set keys = map.keySet();
        // The key sets must match first, so a map with an extra key differs even if that key maps
        // to null.
        if (!keys.equals(other.keySet())) {
            return false;
        }
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            Object value = map.get(key);
            Object otherValue = other.get(key);
            boolean same;
            // A null on either side matches only a null on the other.
            if (value == null || otherValue == null) {
                same = value == otherValue;
            } else if (value instanceof Object[] && otherValue instanceof Object[]) {
                same = Arrays.deepEquals((Object[]) value, (Object[]) otherValue);
            } else {
                same = value.equals(otherValue);
            }
            if (!same) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = 0;
        for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            Object value = entry.getValue();
            // Each entry adds its key hash XOR its value hash, consistent with the deep equality
            // above; because the hashes are added, iteration order does not matter, and the total
            // is then multiplied by 31.
            h += Objects.hashCode(entry.getKey())
                    ^ (value instanceof Object[] ? Arrays.deepHashCode((Object[]) value) : Objects.hashCode(value));
        }
        return h * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Data {");
        HashMap map = this.values;
        if (!map.isEmpty()) {
            // Every entry, the last included, is followed by ", ", so one entry prints as "Data {k
            // : v, }".
            for (String str : (Set<String>) map.keySet()) {
                sb.append(str);
                sb.append(" : ");
                Object obj = map.get(str);
                if (obj instanceof Object[]) {
                    sb.append(Arrays.toString((Object[]) obj));
                } else {
                    sb.append(obj);
                }
                sb.append(", ");
            }
        }
        sb.append("}");
        return sb.toString();
    }

    public SerializableData(HashMap map) {
        // Both constructors copy the source map, so later changes to the caller's map do not reach
        // this object.
        this.values = new HashMap(map);
    }

    public SerializableData(SerializableData other) {
        this.values = new HashMap(other.values);
    }

    public static SerializableData deserialize(byte[] bArr) {
        // Oversized input is refused before any parsing; at most 10240 bytes are accepted.
        if (bArr.length > 10240) {
            CoroutineErrors.fail("Data cannot occupy more than 10240 bytes when serialized");
            return null;
        }
        HashMap map = new HashMap();
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // The loop runs once for each counted entry, so a zero or negative count yields an
            // empty map, and a repeated key keeps the later value.
            for (int i = objectInputStream.readInt(); i > 0; i--) {
                map.put(objectInputStream.readUTF(), objectInputStream.readObject());
            }
        } catch (IOException | ClassNotFoundException unused) {
            // Unreadable input keeps the entries read before the failure.
        } finally {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException unused) {
                }
            }
            try {
                byteArrayInputStream.close();
            } catch (IOException unused) {
            }
        }
        return new SerializableData(map);
    }
}
