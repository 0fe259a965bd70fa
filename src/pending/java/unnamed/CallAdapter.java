package unnamed;

/**
 * The CallAdapter contract that CompletableFutureCallAdapterFactory and ConverterFactoryAdapter call: only those members.
 */
public interface CallAdapter {
    Object convertResult(ResponseContent p0);
}
