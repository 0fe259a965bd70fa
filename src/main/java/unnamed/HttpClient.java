package unnamed;

import java.io.IOException;

/**
 * GET requests of the radio directories: the body of a URL as UTF-8 text, read as
 * {@link AudiobookRepository#fetchText} reads it. Any status outside 2xx, and any network failure,
 * throws IOException (undeclared, as the radio sources catch it where they want to).
 * The setting {@link WebServiceHosts#PROPERTY} points the directories' host elsewhere.
 */
public final class HttpClient {

    private HttpClient() {
    }

    public static String get(int connectTimeoutMs, int readTimeoutMs, String url) {
        try {
            return AudiobookRepository.fetchText(connectTimeoutMs, readTimeoutMs, url);
        } catch (IOException e) {
            throw HttpClient.<RuntimeException>sneakyThrow(e);
        }
    }

    public static String fetch(int connectTimeoutMs, int readTimeoutMs, String url) {
        return get(connectTimeoutMs, readTimeoutMs, url);
    }

    public static String request(int connectTimeoutMs, int readTimeoutMs, String url) {
        return get(connectTimeoutMs, readTimeoutMs, url);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
