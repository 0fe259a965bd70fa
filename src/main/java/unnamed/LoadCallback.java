/*
 * Callback for a Glide data load: one method reports a failure with its exception, the other a
 * finished load.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

public interface LoadCallback {
    void onLoadFailed(Key key, Exception exception, DataFetcher dataFetcher, DataSource dataSource);

    void onLoadComplete(Key key, Object p1, DataFetcher dataFetcher,
                        DataSource dataSource, Key attemptedKey);
}
