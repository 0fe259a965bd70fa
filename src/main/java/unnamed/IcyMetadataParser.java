/*
 * Decodes an ICY stream metadata buffer into one IcyStreamInfo entry that holds the stream title,
 * the stream URL and the raw bytes. The text is decoded as UTF-8, or as ISO-8859-1 if that fails,
 * and is then scanned for key='value'; pairs.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataParser extends PlaybackHelper {
    /**
     * Flag 32 is Pattern.DOTALL, so a value may span line breaks. The lazy groups end each key at
     * the first =' and each value at the first ';.
     */
    public static final Pattern METADATA_PATTERN = Pattern.compile("(.+?)='(.*?)';", 32);
    public final CharsetDecoder latin1Decoder;
    public final CharsetDecoder utf8Decoder;

    public IcyMetadataParser() {
        CharsetDecoder newDecoder = StandardCharsets.UTF_8.newDecoder();
        this.utf8Decoder = newDecoder;
        this.latin1Decoder = StandardCharsets.ISO_8859_1.newDecoder();
    }

    @Override
    public final DecodedMetadata decodeBuffer(BufferRequest request, ByteBuffer buffer) {
        // Try UTF-8 first, then fall back to ISO-8859-1; decoders and buffer are reset after each attempt
        String text;
        try {
            text = utf8Decoder.decode(buffer).toString();
        } catch (CharacterCodingException e) {
            text = null;
        } finally {
            utf8Decoder.reset();
            ((Buffer) buffer).rewind();
        }
        if (text == null) {
            try {
                text = latin1Decoder.decode(buffer).toString();
            } catch (CharacterCodingException e) {
                text = null;
            } finally {
                latin1Decoder.reset();
                ((Buffer) buffer).rewind();
            }
        }
        // Rewinding in the finally blocks leaves the position at zero, so these raw bytes cover
        // the whole buffer up to its limit.
        byte[] data = new byte[buffer.limit()];
        buffer.get(data);
        // If neither decoder succeeds, the entry has a null title and URL but still carries the
        // bytes.
        if (text == null) {
            MetadataFrame[] entries = {new IcyStreamInfo(null, null, data)};
            return new DecodedMetadata(entries);
        }
        Matcher matcher = METADATA_PATTERN.matcher(text);
        String title = null;
        String url = null;
        // Each search resumes at the end of the previous match. Keys are compared in lower case,
        // and a later duplicate overwrites an earlier one, so StreamTitle='A';StreamTitle='B';
        // gives title B.
        for (int index = 0; matcher.find(index); index = matcher.end()) {
            String key = matcher.group(1);
            String value = matcher.group(2);
            if (key != null) {
                String lowerKey = TextCase.toLowerCase(key);
                if (lowerKey.equals("streamurl")) {
                    url = value;
                } else if (lowerKey.equals("streamtitle")) {
                    title = value;
                }
            }
        }
        MetadataFrame[] entries = {new IcyStreamInfo(title, url, data)};
        return new DecodedMetadata(entries);
    }
}
