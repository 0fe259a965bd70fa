package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The request step of the image client: a request that names no user agent goes out under the
 * one the app's other HTTP clients use. The kind is the id its caller built it with.
 */
public final class HttpInterceptor implements Interceptor {
    public final int kind;

    public HttpInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("User-Agent") == null) {
            request = request.newBuilder().header("User-Agent", "Mozilla/5.0 (Android)").build();
        }
        return chain.proceed(request);
    }
}
