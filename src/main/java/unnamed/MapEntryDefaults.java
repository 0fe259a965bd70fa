/*
 * Builds one static BridgeHolder when the class loads, pairing protobuf wire types STRING and
 * MESSAGE with LocalizedLabel's default instance.
 */
package unnamed;

import com.google.protobuf.WireFormat;

public abstract class MapEntryDefaults {
    public static final BridgeHolder schema;

    static {
        WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
        WireFormat.FieldType fieldType2 = WireFormat.FieldType.MESSAGE;
        LocalizedLabel defaultInstance = LocalizedLabel.defaults();
        schema = new BridgeHolder(fieldType, fieldType2, defaultInstance);
    }
}
