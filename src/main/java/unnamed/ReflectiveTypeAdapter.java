/*
 * Gives Gson-style reflective adapters a shared read and write loop over a map of bound fields
 * keyed by JSON property name. read gets a fresh instance from createInstance, lets readField fill
 * each known field, then returns the result of finishInstance. write emits every bound field in
 * map order inside one JSON object, so subclasses supply only those three steps.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.google.gson.JsonSyntaxException;

import java.util.Collection;
import java.util.LinkedHashMap;

public abstract class ReflectiveTypeAdapter extends ReadWriteAdapter {
    /**
     * Bound fields by JSON property name; the LinkedHashMap's insertion order sets the order in
     * which write emits them.
     */
    public final LinkedHashMap boundFields;

    public ReflectiveTypeAdapter(LinkedHashMap linkedHashMap) {
        this.boundFields = linkedHashMap;
    }

    /**
     * A JSON null gives null without creating an instance. A name missing from boundFields, or
     * bound to a field not marked deserialized, is skipped together with its value. An
     * IllegalStateException from the reader surfaces as JsonSyntaxException. An
     * IllegalAccessException goes to CoroutineErrors.reportUnexpected, and null is returned if
     * that call returns.
     */
    @Override // unnamed.ReadWriteAdapter
    public final Object read(JsonReader jsonReader) throws java.io.IOException {
        // 9 is the reader's null token
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        Object objCreateInstance = createInstance();
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                ReflectiveField field = (ReflectiveField) this.boundFields.get(jsonReader.nextName());
                if (field == null || !field.deserialized) {
                    jsonReader.skipValue();
                } else {
                    readField(objCreateInstance, jsonReader, field);
                }
            }
        } catch (IllegalAccessException e) {
            CoroutineErrors.reportUnexpected("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
            return null;
        } catch (IllegalStateException e2) {
            throw new JsonSyntaxException(e2);
        }
        jsonReader.endObject();
        return finishInstance(objCreateInstance);
    }

    public abstract Object createInstance();

    public abstract Object finishInstance(Object obj);

    public abstract void readField(Object obj, JsonReader jsonReader, ReflectiveField field) throws IllegalAccessException, java.io.IOException;

    /**
     * A null object is written as JSON null; otherwise each ReflectiveField writes its own part of
     * obj between beginObject and endObject.
     */
    @Override // unnamed.ReadWriteAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        try {
            for (ReflectiveField field : (Collection<ReflectiveField>) this.boundFields.values()) {
                field.write(jsonWriter, obj);
            }
        } catch (IllegalAccessException e) {
            CoroutineErrors.reportUnexpected("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
            return;
        }
        jsonWriter.endObject();
    }
}
