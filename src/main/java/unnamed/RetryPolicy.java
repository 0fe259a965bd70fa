/*
 * Decides how media loads retry: the delay after an error, the minimum retry count for a track
 * type, an HTTP-based fallback choice, and an error code derived from retryCount.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.upstream.Loader;

import java.io.FileNotFoundException;
import java.io.IOException;

public class RetryPolicy {

    /**
     * -1 asks for the per-track defaults in getMinimumRetryCount; the no-argument constructor
     * leaves it at 0.
     */
    public int retryCount;

    public RetryPolicy(int count) {
       retryCount = count;
    }

    public RetryPolicy() {
    }

    /**
     * Offers FallbackChoice(2, 60000) only for the listed status codes and only while more than
     * one item is not excluded. E.g. total 3 with 1 excluded leaves 2 and qualifies, while total 2
     * with 1 excluded does not; every other case returns null.
     */
    public static FallbackChoice getFallbackForHttpError(ColorPair info, PayloadHolder2 loadError) {
        // Get the actual exception
        IOException exception = (IOException) loadError.data;

        // === Check for HTTP error and decide fallback ===
        if (exception instanceof HttpDataSource.InvalidResponseCodeException) {
            HttpDataSource.InvalidResponseCodeException httpException = (HttpDataSource.InvalidResponseCodeException) exception;

            int statusCode = httpException.responseCode;

            if (statusCode == 403 ||  // Forbidden
                    statusCode == 404 ||  // Not found
                    statusCode == 410 ||  // Gone
                    statusCode == 416 ||  // Range not satisfiable
                    statusCode == 500 ||  // Internal server error
                    statusCode == 503) {  // Service unavailable

                if (info.total - info.excluded > 1) {
                    // Fallback - wait 1 minute
                    return new FallbackChoice(2, 60000L);
                }
            }
        }

        // === No fallback for other types of errors ===
        return null;
    }


    public long getRetryDelayMs(PayloadHolder2 loadErrorInfo) {
        IOException exception = (IOException) loadErrorInfo.data;

        // Walk the cause chain; any non-retryable cause stops retrying.
        Throwable current = exception;
        while (current != null) {
            if (current instanceof ParserException
                || current instanceof FileNotFoundException
                || current instanceof HttpDataSource.CleartextNotPermittedException
                || current instanceof Loader.UnexpectedLoaderException
                || (current instanceof DataSourceException
                    && ((DataSourceException) current).reason == 2008)) {
                // Long.MIN_VALUE + 1, the value media3 treats as TIME_UNSET.
                return -9223372036854775807L;
            }
            current = current.getCause();
        }

        // One second per prior attempt, capped at five: size 1 gives 0, size 3 gives 2000, and
        // size 10 gives 9000, capped to 5000.
        return Math.min((loadErrorInfo.size - 1) * 1000, 5000);
    }

    /**
     * With retryCount -1, track type 7 gets 6 retries and every other type gets 3; any other
     * retryCount is returned as it is.
     */
    public int getMinimumRetryCount(int trackType) {
        if (retryCount == -1) {
            if (trackType == 7){
                return 6;
            } else {
                return 3;
            }
        } else {
            return retryCount;
        }
    }

    /**
     * Only the six listed retryCount values map to a code; every other value gives 0.
     */
    public int getErrorCode()
    {
        switch (retryCount) {
            case 2:
                return 10;
            case 5:
                return 11;
            case 29:
                return 12;
            case 42:
                return 16;
            case 22:
                return 1073741824;
            case 23:
                return 15;
            default:
                return 0;
        }
    }


}
