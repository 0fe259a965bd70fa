package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Work scheduled with a priority and a callback, able to be cancelled: the image loader's data
 * fetcher.
 */
public interface CancellableTask extends DataFetcher {
    void cancel();

    Class getDataClass();

    DataSource getDataSource();

    void loadData(Priority priority, DataFetcher.DataCallback dataFetcherCallback);

    void cleanup();
}
