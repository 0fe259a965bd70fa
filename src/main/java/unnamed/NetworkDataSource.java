package unnamed;

import android.net.Uri;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.cache.CacheDataSink;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * The HTTP data source a network request reads through (as createStore's network source), opened at a
 * DataSpec like DataSource.
 */
public interface NetworkDataSource extends DataSourceBase {
    /**
     * Callers must handle parser, data source, cache sink and encoding failures as checked
     * exceptions.
     */
    long open(DataSpec request) throws ParserException, DataSourceException, CacheDataSink.CacheDataSinkException,
            UnsupportedEncodingException;

    void close();

    Map getResponseHeaders();

    Uri getUri();

    void addTransferListener(DefaultBandwidthMeter listener);
}
