/*
 * Stands in for a JSON adapter that is still being built when a type depends on itself. Both read
 * and write forward to delegate once it is set. Before that, each calls CoroutineErrors.fail with
 * a message.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class CyclicDependencyAdapter extends ReadWriteAdapter {
    // Set once the adapter it stands in for has been created.
    public ReadWriteAdapter delegate;

    @Override
    public final Object read(JsonReader reader) throws java.io.IOException {
        ReadWriteAdapter readWriteAdapter = this.delegate;
        if (readWriteAdapter != null) {
            return readWriteAdapter.read(reader);
        }
        CoroutineErrors.fail("Adapter for type with cyclic dependency has been used before dependency has been resolved");
        // Reached only if fail returns; in that case the read yields null.
        return null;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws java.io.IOException {
        ReadWriteAdapter readWriteAdapter = this.delegate;
        if (readWriteAdapter != null) {
            readWriteAdapter.write(writer, obj);
        } else {
            CoroutineErrors.fail("Adapter for type with cyclic dependency has been used before dependency has been resolved");
        }
    }
}
