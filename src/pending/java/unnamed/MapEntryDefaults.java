package unnamed;

public abstract class MapEntryDefaults {
    /**
     * Map-entry schema with string keys and message values, defaulting to LocalizedLabel.
     */
    public static final BridgeHolder schema;

    static {
        KeyType fieldType = FieldType.STRING;
        ValueType fieldType2 = FieldType.MESSAGE;
        LocalizedLabel defaultInstance = LocalizedLabel.defaults();
        schema = new BridgeHolder(fieldType, fieldType2, defaultInstance);
    }
}
