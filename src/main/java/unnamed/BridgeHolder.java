/*
 * Wraps a MultiRoleHolder built from two wire field types and a key, with the fixed arguments
 * false and 19, and also keeps the key itself.
 */
package unnamed;

import com.google.protobuf.WireFormat;

public final class BridgeHolder {

    public final MultiRoleHolder bridge;
    public final Object key;

    public BridgeHolder(WireFormat.FieldType delegateFuture, WireFormat.FieldType sourceFuture, Object sourceKey) {
        this.bridge = new MultiRoleHolder(delegateFuture, sourceFuture, sourceKey, false, 19);
        this.key = sourceKey;
    }
}
