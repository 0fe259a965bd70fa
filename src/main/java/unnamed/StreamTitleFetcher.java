/*
 * Fetches the current title of an internet radio stream from its in-band ICY metadata.
 * fetchStreamTitle first rejects playlist URLs through isDirectStreamUrl and then makes one
 * blocking request asking for metadata. It skips icy-metaint audio bytes, reads the single
 * metadata block that follows and extracts its StreamTitle with STREAM_TITLE_PATTERN. Every failed
 * check yields null, while I/O errors propagate after the stream and response are closed.
 */
package unnamed;

import kotlin.io.CloseableKt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class StreamTitleFetcher {
    public static final Pattern STREAM_TITLE_PATTERN;

    static {
        // Flag 2 is Pattern.CASE_INSENSITIVE. Group 1 captures everything up to the next quote, so
        // a title containing an apostrophe is cut there, and StreamTitle='' matches as an empty
        // string.
        STREAM_TITLE_PATTERN = Pattern.compile("StreamTitle='([^']*)';?", 2);
    }

    // Only plain stream URLs qualify; playlist formats carry no inline ICY metadata
    public static final boolean isDirectStreamUrl(String url) {
        String trimmed = StringUtils.trim(url).toString();
        Locale locale = Locale.US;
        String lower = AppUtils2.toLowerCaseLocale(locale, trimmed, locale);
        return lower.length() != 0 && !StringUtils.endsWith(lower, ".m3u8", false) && !StringUtils.endsWith(lower, "application/vnd.apple.mpegurl", false)
                && !IntParser.endsWith(lower, ".pls", false) && !IntParser.endsWith(lower, ".m3u", false);
    }

    // Reads the first ICY metadata block of the stream and returns its StreamTitle, or null
    public static final StreamTitle fetchStreamTitle(okhttp3.OkHttpClient client, String streamUrl) throws IOException {
        if (!isDirectStreamUrl(streamUrl)) {
            return null;
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(streamUrl);
        // Requests interleaved metadata; a response without an icy-metaint header ends in null
        // below.
        builder.header("Icy-MetaData", "1");
        builder.header("Accept", "*/*");
        builder.header("User-Agent", "JukeboxRadio/1.0");
        okhttp3.Request request = builder.build();
        // execute blocks the calling thread until the response headers arrive, so this cannot run
        // on Android's main thread, and network failures surface as IOException.
        okhttp3.Response response = client.newCall(request).execute();
        okhttp3.Headers headers = response.headers();
        StreamTitle result = null;
        try {
            fetch:
            {
                if (!response.isSuccessful()) {
                    break fetch;
                }
                String contentTypeHeader = headers.get("Content-Type");
                // A missing Content-Type is treated as empty, which passes the playlist check.
                String contentType = (contentTypeHeader != null ? contentTypeHeader : "").toLowerCase(Locale.US);
                // A playlist served under a plain-looking URL is caught here by its content type
                // and yields null.
                if (StringUtils.endsWith(contentType, "mpegurl", false) || StringUtils.endsWith(contentType, "application/x-mpegurl", false)) {
                    break fetch;
                }
                String metaIntHeader = headers.get("icy-metaint");
                int metaInt = -1;
                if (metaIntHeader != null) {
                    try {
                        // An unparsable value leaves -1 and any negative value clamps to -1, so
                        // only a positive interval continues; "16000" gives 16000.
                        metaInt = Math.max(Integer.parseInt(StringUtils.trim(metaIntHeader).toString()), -1);
                    } catch (Exception ignored) {
                    }
                }
                if (metaInt <= 0) {
                    break fetch;
                }
                okhttp3.ResponseBody body = response.body();
                if (body == null) {
                    break fetch;
                }
                InputStream stream = body.byteStream();
                StreamTitle title = null;
                try {
                    read:
                    {
                        // metadata intervals above 256 KiB are not followed
                        if (metaInt <= 0 || metaInt > 262144) {
                            break read;
                        }
                        // skip the audio bytes before the first metadata block
                        byte[] buffer = new byte[4096];
                        // read may return fewer bytes than asked, so the loop counts down exactly
                        // metaInt bytes. End of stream before that yields null.
                        int remaining = metaInt;
                        while (remaining > 0) {
                            int read = stream.read(buffer, 0, Math.min(4096, remaining));
                            if (read < 0) {
                                break read;
                            }
                            remaining -= read;
                        }
                        // The byte after the audio gives the block length in 16-byte units. A
                        // value of 0 (no metadata in this block) or -1 (end of stream) yields
                        // null. A value of 3 means 48 bytes, and the maximum of 255 means 4080,
                        // which fits in one chunk.
                        int lengthByte = stream.read();
                        if (lengthByte <= 0) {
                            break read;
                        }
                        int length = lengthByte * 16;
                        if (length <= 0) {
                            break read;
                        }
                        ByteArrayOutputStream metadata = new ByteArrayOutputStream(length);
                        int chunkSize = Math.min(4096, Math.max(length, 1));
                        byte[] chunk = new byte[chunkSize];
                        byte[] bytes;
                        while (true) {
                            if (length <= 0) {
                                bytes = metadata.toByteArray();
                                break;
                            }
                            // Reads until exactly length bytes are collected; end of stream sets
                            // bytes to null, so a truncated block is dropped.
                            int read = stream.read(chunk, 0, Math.min(chunkSize, length));
                            if (read < 0) {
                                bytes = null;
                                break;
                            }
                            metadata.write(chunk, 0, read);
                            length -= read;
                        }
                        if (bytes == null) {
                            break read;
                        }
                        // ISO-8859-1 maps each byte to one character, so this decoding cannot fail
                        // on any byte sequence.
                        String text = StringUtils.trim(new String(bytes, StandardCharsets.ISO_8859_1)).toString();
                        String streamTitle;
                        Matcher matcher;
                        if (text != null && StringUtils.trim(text).toString().length() != 0
                                && (matcher = STREAM_TITLE_PATTERN.matcher(text)).find()) {
                            streamTitle = matcher.group(1);
                        } else {
                            streamTitle = null;
                        }
                        // A title made only of whitespace counts as absent.
                        if (streamTitle == null || StringUtils.trim(streamTitle).toString().length() == 0) {
                            break read;
                        }
                        title = new StreamTitle(StringUtils.trim(streamTitle).toString());
                    }
                } catch (Throwable e) {
                    // closeFinally closes the stream and attaches any close failure to the
                    // original error as suppressed, then the original is rethrown.
                    CloseableKt.closeFinally(stream, e);
                    throw e;
                }
                // On the normal path the body stream is closed before the response, whatever the
                // checks above decided.
                stream.close();
                result = title;
            }
        } catch (Throwable e) {
            CloseableKt.closeFinally(response, e);
            throw e;
        }
        response.close();
        return result;
    }
}
