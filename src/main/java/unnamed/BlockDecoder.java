/*
 * Decodes a byte range either synchronously into a DecodeResult or asynchronously through a
 * callback, and can be reset.
 */
package unnamed;

public interface BlockDecoder {

	public DecodeResult decodeBlock(byte[] buffer, int offset, int length);
	public void decodeAsync(byte[] buffer, int offset, int length, 
			TimestampedFlag flag, Consumer4 resultCallback);
	public void reset();
}
