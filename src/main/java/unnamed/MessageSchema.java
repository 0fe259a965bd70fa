/*
 * Describes the operations a schema provides for one message type. They cover creating, merging,
 * parsing from a byte range, writing, sizing, hashing, comparing, checking initialization and
 * freezing a message.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzyd;

import java.io.IOException;

public interface MessageSchema {
    int computeHashCode(zzyd message);

    int getSerializedSize(zzyd message);

    boolean isEqual(zzyd message, zzyd other);

    boolean isInitialized(Object message);

    void makeImmutable(Object message);

    Object newInstance();

    /**
     * Merges the fields of sourceMessage into targetMessage, which is the one changed.
     */
    void mergeFields(Object targetMessage, Object sourceMessage);

    /**
     * Parses buffer from position up to limit into message, leaving results in registers.
     */
    void mergeFrom(Object message, byte[] buffer, int position, int limit, ParseRegisters registers) throws IOException;

    void writeTo(Object message, ProtoWriter writer) throws IOException;
}
