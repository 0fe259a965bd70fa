/*
 * Caches one schema per message class in a concurrent map. Each schema lists the non-static fields
 * of the class and its superclasses, stopping at the first class in the protobuf runtime package.
 * mergeFrom reads each source field reflectively and skips default values, so merging never clears
 * the destination. Nested messages are merged into a fresh instance, leaving both inputs
 * unchanged. makeImmutable wraps lists and maps and recurses into nested messages through the same
 * shared registry.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The schemas of the generated messages, one per message class, built from the class's fields on
 * first use. MessageBuilder merges and freezes messages through them.
 */
public final class SchemaRegistry {
    /**
     * Nested messages look up their schemas through this instance, so every schema shares one
     * cache.
     */
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    private final ConcurrentHashMap<Class<?>, MessageSchema> schemas = new ConcurrentHashMap<>();

    public MessageSchema schemaFor(Class<?> type) {
        // computeIfAbsent builds each class's schema at most once, even when threads race. The
        // constructor only reads fields and never calls schemaFor, so the map is not re-entered
        // while it computes.
        return schemas.computeIfAbsent(type, MessageSchema::new);
    }

    /** How one message class is merged and frozen, field by field. */
    public static final class MessageSchema {
        private final List<Field> fields = new ArrayList<>();

        MessageSchema(Class<?> type) {
            // The message's own fields; the runtime base classes keep no field values.
            for (Class<?> c = type; c != null && !c.getName().startsWith("com.google.protobuf."); c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        // The fields are made accessible once here, so the later get and set calls
                        // do not need to repeat it.
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
        }

        /**
         * Merges source into destination: set scalars and strings overwrite, messages merge,
         * repeated fields append and maps put all.
         */
        @SuppressWarnings("unchecked")
        public void mergeFrom(Object destination, Object source) {
            try {
                for (Field field : fields) {
                    Object value = field.get(source);
                    // Skips any source value that reads as unset. For example, a source int of 0
                    // leaves a destination value of 5 in place, so merging cannot reset a field to
                    // zero.
                    if (isDefault(value)) {
                        continue;
                    }
                    Object current = field.get(destination);
                    if (value instanceof List) {
                        // Builds a new list instead of adding to the current one, which may
                        // already be unmodifiable from makeImmutable. For example, current [a, b]
                        // and value [c] give a new [a, b, c]. A null current starts the list
                        // empty.
                        List merged = new ArrayList(current instanceof List ? (List) current : Collections.emptyList());
                        merged.addAll((List) value);
                        field.set(destination, merged);
                    } else if (value instanceof Map) {
                        // Keeps the current entries' order and appends new keys. For a key present
                        // in both, the source's value wins.
                        Map merged = new LinkedHashMap(current instanceof Map ? (Map) current : Collections.emptyMap());
                        merged.putAll((Map) value);
                        field.set(destination, merged);
                    } else if (current != null && current.getClass() == value.getClass() && isMessage(value)) {
                        MessageSchema schema = INSTANCE.schemaFor(value.getClass());
                        // Uses the no-argument constructor, then merges current first and the
                        // source value second, so the source's set fields win.
                        Object merged = newInstance(value.getClass());
                        schema.mergeFrom(merged, current);
                        schema.mergeFrom(merged, value);
                        field.set(destination, merged);
                    } else {
                        field.set(destination, value);
                    }
                }
            } catch (ReflectiveOperationException e) {
                // Reflective failures, such as a missing no-argument constructor, surface as
                // unchecked exceptions.
                throw new IllegalStateException(e);
            }
        }

        private static Object newInstance(Class<?> type) throws ReflectiveOperationException {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        }

        /** Freezes the message's repeated and map fields and those of its messages. */
        @SuppressWarnings("unchecked")
        public void makeImmutable(Object message) {
            try {
                for (Field field : fields) {
                    Object value = field.get(message);
                    if (value instanceof List) {
                        // Wraps the collection in place. A later mergeFrom into this message still
                        // works, because it builds new collections.
                        field.set(message, Collections.unmodifiableList((List) value));
                    } else if (value instanceof Map) {
                        field.set(message, Collections.unmodifiableMap((Map) value));
                    } else if (value != null && isMessage(value)) {
                        // Scalars and strings stay as they are. Only nested messages are frozen
                        // recursively.
                        INSTANCE.schemaFor(value.getClass()).makeImmutable(value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private static boolean isMessage(Object value) {
            // A value counts as a message only if it extends LiteMessageBase. Other objects are
            // overwritten whole during a merge.
            return value instanceof com.google.protobuf.LiteMessageBase;
        }

        private static boolean isDefault(Object value) {
            // Null, any zero number, false, an empty string, an empty list and an empty map all
            // count as unset.
            return value == null
                    || (value instanceof Number && ((Number) value).doubleValue() == 0)
                    || Boolean.FALSE.equals(value)
                    || (value instanceof CharSequence && ((CharSequence) value).length() == 0)
                    || (value instanceof List && ((List) value).isEmpty())
                    || (value instanceof Map && ((Map) value).isEmpty());
        }
    }
}
