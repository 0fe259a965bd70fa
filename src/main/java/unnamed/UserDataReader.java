package unnamed;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FieldValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the map a caller writes into Firestore field values (FirebaseFirestore.g). Whole numbers
 * become Long, other numbers Double, a Date a Timestamp; maps and lists are parsed field by field.
 * A server timestamp is left out of the data and its field path is added to the transforms; a merge
 * (data source 2) also collects the path of every field it sets. Not DataReader, the media input.
 */
public final class UserDataReader {

    /** The parsed fields of a document, in the order the caller gave them. */
    public static final class ParsedFields implements ParsedObject {
        public final Map<String, Object> fields;

        public ParsedFields(Map<String, Object> fields) {
            this.fields = fields;
        }
    }

    public ParsedObject parse(Map map, ParseContext context) {
        return new ParsedFields(parseMap(map, context));
    }

    private Map<String, Object> parseMap(Map<?, ?> map, ParseContext context) {
        LinkedHashMap<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (!(entry.getKey() instanceof String) || ((String) entry.getKey()).isEmpty()) {
                throw new IllegalArgumentException("Invalid data. Field names must be non-empty strings, found " + entry.getKey());
            }
            String name = (String) entry.getKey();
            ParseContext child = context.child(name);
            Object value = entry.getValue();
            if (value instanceof FieldValue) {
                if (context.inArray) {
                    throw new IllegalArgumentException("Invalid data. " + value + " is not supported inside arrays");
                }
                child.accumulator.entries().add(child.path);
                continue;
            }
            Object parsed = parseValue(value, child);
            if (context.source == 2 && !(parsed instanceof Map)) {
                child.accumulator.fieldSet().add(child.path);
            }
            fields.put(name, parsed);
        }
        return fields;
    }

    private Object parseValue(Object value, ParseContext context) {
        if (value == null || value instanceof Boolean || value instanceof String || value instanceof Timestamp) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Map) {
            return Collections.unmodifiableMap(parseMap((Map<?, ?>) value, context));
        }
        if (value instanceof List) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                if (element instanceof FieldValue) {
                    throw new IllegalArgumentException("Invalid data. " + element + " is not supported inside arrays");
                }
                list.add(parseValue(element, context.arrayElement()));
            }
            return Collections.unmodifiableList(list);
        }
        throw new IllegalArgumentException("Invalid data. Unsupported type: " + value.getClass().getName()
                + " (found in field " + context.path + ")");
    }
}
