/*
 * Reads an HTTP/1.1 chunked body from the connection's buffered source. Each chunk starts with a
 * hex size line that may carry ';' extensions, and read passes at most the rest of the current
 * chunk down to the wrapped source. A zero-size chunk ends the body: read then reads the trailer
 * headers, hands them to the client's cookie jar for the stored URL, and finishes.
 * bytesRemainingInChunk and hasMoreChunks are the state that read advances and close checks.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class ChunkedSource extends SourceWrapper {
    public final SourceConnection connection2;
    /**
     * -1 until the first size line is read; 0 once the current chunk's data is used up and the
     * line ending after it is still unread.
     */
    public long bytesRemainingInChunk;
    /**
     * Turns false when the zero-size chunk is read, and from then on read returns -1.
     */
    public boolean hasMoreChunks;
    /**
     * URL under which the trailer headers are passed to cookie handling.
     */
    public final okhttp3.HttpUrl trailers;

    public ChunkedSource(SourceConnection sourceConnection, okhttp3.HttpUrl url) {
        super(sourceConnection);
        this.connection2 = sourceConnection;
        this.trailers = url;
        this.bytesRemainingInChunk = -1L;
        this.hasMoreChunks = true;
    }

    @Override
    public final void close() {
        // A second close does nothing.
        if (this.closed) {
            return;
        }
        // An unfinished body is drained with a limit of 100. If draining fails or throws
        // IOException, the connection takes no new exchanges before finishing.
        if (this.hasMoreChunks) {
            boolean discarded = false;
            try {
                discarded = StringFormatter.discardAll(this, 100);
            } catch (Exception e) {
                // an I/O failure while discarding counts as not discarded
                if (!(e instanceof IOException)) {
                    throw e;
                }
            }
            if (!discarded) {
                ((PooledConnection) this.connection2.connection).noNewExchanges = true;
                finishClose();
            }
        }
        this.closed = true;
    }

    @Override
    public final long read(Buffer buffer2, long byteCount) {
        try {
            SourceConnection sourceConnection = this.connection2;
            RealSource realSource = (RealSource) sourceConnection.source;
            // A negative byteCount goes to the else branch and throws; a closed source throws
            // before anything is read.
            if (byteCount >= 0) {
                if (this.closed) {
                    CoroutineErrors.throwIllegalState("closed");
                    return 0L;
                } else if (!this.hasMoreChunks) {
                    return -1L;
                } else {
                    long remaining = this.bytesRemainingInChunk;
                    // With 0 remaining, the line after the previous chunk's data is skipped first;
                    // with -1 (first chunk) nothing is skipped; then the next size line is parsed.
                    if (remaining == 0 || remaining == -1) {
                        if (remaining != -1) {
                            realSource.readLine();
                        }
                        try {
                            this.bytesRemainingInChunk = realSource.readHexLong();
                            String extensions = StringUtils.trim(realSource.readLine()).toString();
                            if (this.bytesRemainingInChunk < 0) {
                                throw new ProtocolException("expected chunk size and optional extensions but was \"" + this.bytesRemainingInChunk + extensions + "\"");
                            } else if (extensions.length() > 0 && true != IntParser.startsWith(extensions, ";", false)) {
                                throw new ProtocolException("expected chunk size and optional extensions but was \"" + this.bytesRemainingInChunk + extensions + "\"");
                            }
                        } catch (NumberFormatException e) {
                            // Bad hex digits surface as a protocol error, not as a number format
                            // error.
                            throw new ProtocolException(e.getMessage());
                        }
                        if (this.bytesRemainingInChunk == 0) {
                            this.hasMoreChunks = false;
                            sourceConnection.trailerHeaders = ((HeaderReader) sourceConnection.headerReader).readHeaders();
                            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) sourceConnection.client;
                            client.getClass();
                            okhttp3.CookieJar podcastDomainMapper = client.cookieJar();
                            okhttp3.Headers headers = (okhttp3.Headers) sourceConnection.trailerHeaders;
                            headers.getClass();
                            okhttp3.internal.http.HttpHeaders.receiveHeaders(podcastDomainMapper, this.trailers, headers);
                            finishClose();
                        }
                        if (!this.hasMoreChunks) {
                            return -1L;
                        }
                    }
                    // Caps the request at the chunk remainder: byteCount 8192 with 100 left reads
                    // at most 100, so the next size line is never handed out as data.
                    long read = super.read(buffer2, Math.min(byteCount, this.bytesRemainingInChunk));
                    if (read != -1) {
                        this.bytesRemainingInChunk -= read;
                        return read;
                    }
                    ((PooledConnection) sourceConnection.connection).noNewExchanges = true;
                    ProtocolException protocolException = new ProtocolException("unexpected end of stream");
                    finishClose();
                    throw protocolException;
                }
            } else {
                CoroutineErrors.throwIllegalArgument(LogMessageBuilder.concat(byteCount, "byteCount < 0: "));
                return 0L;
            }
        } catch (Throwable thrown) {
            // Rethrows any throwable, checked ones included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object propagates
        // unchanged.
        throw (T) thrown;
    }
}
