package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Makes ByteSequences from text.
 */
public final class ByteSequences {
    private ByteSequences() {
    }

    /** The UTF-8 bytes of text. */
    public static ByteSequence fromUtf8(String text) {
        return new ByteSequence(text.getBytes(StandardCharsets.UTF_8));
    }
}
