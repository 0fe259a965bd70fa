/*
 * Per-message-type operations for billing protocol messages: creating an instance, sizing, merging
 * from a byte range or another message, freezing, initialization checks, equality, hashing and
 * writing through a SchemaWriter.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfu;

import java.io.IOException;

public interface MessageSchema2 {
	Object newInstance();

	int getSerializedSize(zzfu message);

	void mergeFromBytes(Object message, byte[] array, int bufferPosition, int limitPosition, DecoderState extensionRegistry);

	void mergeFrom(Object message, Object payload);

	void makeImmutable(Object message);

	boolean isInitialized(Object message);

	boolean messagesEqual(zzfu first, zzfu second);

	int computeHashCode(zzfu message);

	void writeTo(Object message, SchemaWriter writer) throws IOException;
}
