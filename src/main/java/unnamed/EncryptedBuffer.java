package unnamed;

/**
 * The EncryptedBuffer contract that CodecAdapter2 calls: only those members.
 */
public interface EncryptedBuffer {
}
