package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A document value of the app's Firestore copy, as a lite protobuf message: one of null, boolean,
 * integer, double, timestamp, string, bytes, reference, array and map (by field number), kept as
 * the set case and its value.
 */
public final class LocalizedLabel extends com.google.protobuf.LiteMessageBase {
    public static final int BOOLEAN_VALUE_FIELD_NUMBER = 1;
    public static final int INTEGER_VALUE_FIELD_NUMBER = 2;
    public static final int DOUBLE_VALUE_FIELD_NUMBER = 3;
    public static final int MAP_VALUE_FIELD_NUMBER = 6;
    public static final int TIMESTAMP_VALUE_FIELD_NUMBER = 10;
    public static final int STRING_VALUE_FIELD_NUMBER = 17;
    public static final int BYTES_VALUE_FIELD_NUMBER = 18;

    private static final LocalizedLabel DEFAULT_INSTANCE;

    /** The field number of the value that is set; 0 when none is. */
    private int valueTypeCase_;
    private Object valueType_;

    static {
        LocalizedLabel instance = new LocalizedLabel();
        DEFAULT_INSTANCE = instance;
        com.google.protobuf.LiteMessageBase.q(LocalizedLabel.class, instance);
    }

    /** The empty value, with no case set. */
    public static LocalizedLabel defaults() {
        return DEFAULT_INSTANCE;
    }

    /** A builder of a new value; its instance takes the setters until build. */
    public static MessageBuilder newBuilder() {
        return new ProtoMessageWrapper(DEFAULT_INSTANCE);
    }

    @Override
    public final Object g(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 2:
                return null;
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"valueType_", "valueTypeCase_"});
            case 4:
                return new LocalizedLabel();
            case 5:
                return new ProtoMessageWrapper(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** The field number of the set value, 0 when none is. */
    public int getValueTypeCase() {
        return valueTypeCase_;
    }

    private void set(int fieldNumber, Object value) {
        valueTypeCase_ = fieldNumber;
        valueType_ = value;
    }

    public void setIntegerValue(long value) {
        set(INTEGER_VALUE_FIELD_NUMBER, value);
    }

    public long getIntegerValue() {
        return valueTypeCase_ == INTEGER_VALUE_FIELD_NUMBER ? (Long) valueType_ : 0L;
    }

    public void setDoubleValue(double value) {
        set(DOUBLE_VALUE_FIELD_NUMBER, value);
    }

    public boolean hasDoubleValue() {
        return valueTypeCase_ == DOUBLE_VALUE_FIELD_NUMBER;
    }

    public double getDoubleValue() {
        return hasDoubleValue() ? (Double) valueType_ : 0.0;
    }

    public void setStringValue(String value) {
        value.getClass();
        set(STRING_VALUE_FIELD_NUMBER, value);
    }

    /** The string value, "" when another case is set. */
    public String stringValue() {
        return valueTypeCase_ == STRING_VALUE_FIELD_NUMBER ? (String) valueType_ : "";
    }

    public void setBytesValue(Object value) {
        value.getClass();
        set(BYTES_VALUE_FIELD_NUMBER, value);
    }

    public void setTimestampValue(com.google.protobuf.LiteMessageBase value) {
        value.getClass();
        set(TIMESTAMP_VALUE_FIELD_NUMBER, value);
    }

    /** Sets the map value to a copy of fields. */
    public void setMapValue(Map<String, LocalizedLabel> fields) {
        set(MAP_VALUE_FIELD_NUMBER, new Fields(new LinkedHashMap<>(fields)));
    }

    /** The map value's fields, empty when another case is set. */
    public Fields fields() {
        return valueTypeCase_ == MAP_VALUE_FIELD_NUMBER ? (Fields) valueType_ : new Fields(Collections.emptyMap());
    }

    /** The fields of a map value by name. */
    public static final class Fields {
        public final Map<String, LocalizedLabel> entries;

        public Fields(Map<String, LocalizedLabel> entries) {
            this.entries = entries;
        }

        /** The field of that name, null when the map has none. */
        public LocalizedLabel field(String name) {
            return entries.get(name);
        }
    }
}
