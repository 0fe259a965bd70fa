package unnamed;

import android.net.Uri;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.cache.CacheDataSink;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public interface a11 extends DataSourceBase {
    /**
     * Callers must handle parser, data source, cache sink and encoding failures as checked
     * exceptions.
     */
    long b(DataSpec request) throws ParserException, DataSourceException, CacheDataSink.CacheDataSinkException,
            UnsupportedEncodingException;

    void close();

    Map i();

    Uri m();

    void n(DataSource4 listener);
}
