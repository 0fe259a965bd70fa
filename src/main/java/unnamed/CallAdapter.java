package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * The CallAdapter contract that CompletableFutureCallAdapterFactory and ConverterFactoryAdapter call: only those members.
 */
public interface CallAdapter {
    Object convertResult(ResponseBody p0) throws IOException;
}
