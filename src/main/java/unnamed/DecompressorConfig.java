/*
 * Pairs a decompressor with a flag saying whether the message is compressed. The decompressor is
 * checked with CodeUtils.checkNotNullMessage before it is stored.
 */
package unnamed;

public final class DecompressorConfig {
    public final StreamDecompressor decompressor;
    public final boolean messageCompressed;

    public DecompressorConfig(StreamDecompressor decompressor, boolean compressed) {
        CodeUtils.checkNotNullMessage(decompressor, "decompressor");
        this.decompressor = decompressor;
        this.messageCompressed = compressed;
    }
}
