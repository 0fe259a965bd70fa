package unnamed;

/**
 * How the samples of a track are encrypted: whether they are, and the initialization vector size or the constant vector.
 */
public final class EncryptionInfo {
    public final boolean valid;
    public final int ivSize;
    public final byte[] iv;

    public EncryptionInfo(boolean valid, int ivSize, byte[] iv) {
        this.valid = valid;
        this.ivSize = ivSize;
        this.iv = iv;
    }
}
