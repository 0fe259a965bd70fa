/*
 * Operations on messages of one type: create an instance, measure, hash and compare, check
 * initialization, merge from another object, a MessageReader or a byte range, make immutable, and
 * write to a MessageWriter.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgxi;
import com.google.android.gms.internal.ads.zzgxy;

public interface MessageSchema3 {
    Object newInstance();

    int getSerializedSize(zzgxy message);

    int computeHashCode(zzgxy message);

    boolean equalsMessage(zzgxy message, zzgxy other);

    boolean isInitialized(Object obj);

    void mergeFrom(Object obj, Object other);

    void mergeFromStream(Object obj, MessageReader reader, zzgxi registry);

    void mergeFromBytes(Object obj, byte[] data, int offset, int limit, DecodeRegisters registers);

    void makeImmutable(Object obj);

    void writeTo(Object obj, MessageWriter writer);
}
