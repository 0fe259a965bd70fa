/*
 * Shared BridgeHolder constant built with protobuf's STRING field type in both type slots.
 */
package unnamed;

import com.google.protobuf.WireFormat;

public abstract class StringDefaults {
    public static final BridgeHolder EMPTY_STRING = new BridgeHolder(WireFormat.FieldType.STRING, WireFormat.FieldType.STRING, "");
}
