package unnamed;

import com.bumptech.glide.load.data.DataFetcher.DataCallback;

/**
 * Work scheduled with a priority and a callback, able to be cancelled.
 */
public interface CancellableTask {
    void cancel();

    Class getResultClass();

    ResultSource getResult();

    void schedule(um4 priority, DataCallback dataFetcherCallback);

    void start();
}
