/*
 * Converts values between JSON and Java through a delegate adapter, and kind picks the conversion:
 * 0 turns one number into an AtomicLong, 1 turns a JSON array of numbers into an AtomicLongArray,
 * and any other kind passes values to the delegate but handles JSON null itself. The delegate
 * reads and writes every element, so this class only adds the atomic wrapping and the array
 * framing.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicLongAdapter extends ReadWriteAdapter {
    /**
     * Both read and write switch on this value, so a given kind must mean the same conversion in
     * each direction.
     */
    public final int kind;
    public final ReadWriteAdapter delegate;

    public AtomicLongAdapter(ReadWriteAdapter delegateAdapter, int i) {
        this.kind = i;
        this.delegate = delegateAdapter;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws java.io.IOException {
        ReadWriteAdapter readWriteAdapter = this.delegate;
        switch (this.kind) {
            case 0:
                Number readOrNull2n = (Number) readWriteAdapter.read(jsonReader);
                return new AtomicLong(readOrNull2n.longValue());
            case 1:
                // Elements go into a list first because an AtomicLongArray has a fixed length,
                // known only once endArray is reached: [3, 5, 7] fills a list of three and then an
                // array of length 3, and [] gives length 0.
                ArrayList<Long> arrayList = new ArrayList<Long>();
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    Number number = (Number) readWriteAdapter.read(jsonReader);
                    arrayList.add(number.longValue());
                }
                jsonReader.endArray();
                int size = arrayList.size();
                AtomicLongArray atomicLongArray = new AtomicLongArray(size);
                for (int i = 0; i < size; i++) {
                    atomicLongArray.set(i, arrayList.get(i).longValue());
                }
                return atomicLongArray;
            default:
                // The null token is consumed here, so the delegate never sees it and the result is
                // null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                return readWriteAdapter.read(jsonReader);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object objectVal) throws java.io.IOException {
        ReadWriteAdapter readWriteAdapter = this.delegate;
        switch (this.kind) {
            case 0:
                AtomicLong atomicLong = (AtomicLong) objectVal;
                readWriteAdapter.write(jsonWriter, atomicLong.get());
                break;
            case 1:
                // Elements are read with one get each, so a value changed by another thread during
                // the loop can be written next to older ones.
                AtomicLongArray atomicLongArray = (AtomicLongArray) objectVal;
                jsonWriter.beginArray();
                int length = atomicLongArray.length();
                for (int i = 0; i < length; i++) {
                    readWriteAdapter.write(jsonWriter, atomicLongArray.get(i));
                }
                jsonWriter.endArray();
                break;
            default:
                if (objectVal == null) {
                    jsonWriter.nullValue();
                    break;
                } else {
                    readWriteAdapter.write(jsonWriter, objectVal);
                    break;
                }
        }
    }
}
