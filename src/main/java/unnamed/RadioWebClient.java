package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The plain web requests of the radio sources (FmStreamSource): a page GET retried once after a
 * network failure, and a request executed with its own timeouts. A timeout of 0 or less keeps
 * the client's default. A failed request or a non-2xx answer throws IOException.
 */
public final class RadioWebClient {
    /** The form body type of the station lookup POST. */
    public static final MediaType CONTENT_TYPE = MediaType.get("application/x-www-form-urlencoded");
    private static final OkHttpClient client = new OkHttpClient();

    private RadioWebClient() {
    }

    /** GETs url and returns the body text, retrying once when the network fails. */
    public static String getWithNetworkRetry(int connectTimeoutMs, int readTimeoutMs, String url) {
        Request request = new Request.Builder().url(url).build();
        try {
            return call(request, connectTimeoutMs, readTimeoutMs);
        } catch (IOException first) {
            return execute(request, connectTimeoutMs, readTimeoutMs);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Runs request and returns the body text; an IOException passes up undeclared. */
    public static String execute(Request request, int connectTimeoutMs, int readTimeoutMs) {
        try {
            return call(request, connectTimeoutMs, readTimeoutMs);
        } catch (IOException e) {
            throw RadioWebClient.<RuntimeException>sneakyThrow(e);
        }
    }

    private static String call(Request request, int connectTimeoutMs, int readTimeoutMs) throws IOException {
        OkHttpClient.Builder builder = client.newBuilder();
        if (connectTimeoutMs > 0) {
            builder.connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS);
        }
        if (readTimeoutMs > 0) {
            builder.readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS);
        }
        try (Response response = builder.build().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + request.url());
            }
            return body.string();
        }
    }
}
