package unnamed;

public abstract class Base64Alphabet {
    public static final byte[] STANDARD_ALPHABET;

    static {
        // Reading the shared instance makes sure the byte sequence class is initialized first.
        ByteSequence byteString = ByteSequence.DEFAULT;
        // A 6-bit value indexes this array: 0 gives 'A', 26 gives 'a', 52 gives '0' and 63 gives
        // '/'.
        STANDARD_ALPHABET = ByteSequences.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
        // The url-safe alphabet is built but not kept.
        ByteSequences.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
