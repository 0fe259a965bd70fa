/*
 * Reads an HttpURLConnection's response through a filter stream and disconnects the connection
 * when the stream is closed.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpResponseStream extends FilterInputStream
{
    public final HttpURLConnection connection;
    
    public HttpResponseStream(final HttpURLConnection httpURLConnection) throws IOException {
        super(openStream(httpURLConnection));
        this.connection = httpURLConnection;
    }
    
    // Falls back to the error stream when the response body cannot be opened.
    private static InputStream openStream(final HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream;
        try {
            inputStream = httpURLConnection.getInputStream();
        }
        catch (final IOException e) {
            // getInputStream throws for error statuses, and the error stream then supplies the
            // body. The original exception is rethrown only when there is no error stream.
            inputStream = httpURLConnection.getErrorStream();
            if (inputStream == null) {
                throw e;
            }
        }
        return inputStream;
    }
    
    @Override
    public final void close() throws IOException {
        // The stream is closed before disconnecting; if super.close throws, disconnect is skipped.
        super.close();
        this.connection.disconnect();
    }
}
