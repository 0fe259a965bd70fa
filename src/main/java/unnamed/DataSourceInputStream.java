package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.cache.CacheDataSink;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/** An {@link InputStream} that loads data through a {@link DataSource}. */

public final class DataSourceInputStream extends InputStream {

  public final DataSource dataSource;
  public final DataSpec dataSpec;

  /**
   * Both flags only ever go from false to true, so a closed stream is never reopened.
   */
  public boolean opened = false;
  public boolean closed = false;

  /**
   * Creates a new input stream that wraps the specified {@link DataSource}.
   *
   * @param dataSource The wrapped {@link DataSource}.
   * @param dataSpec The {@link DataSpec} that defines the data to be read.
   */
  public DataSourceInputStream(DataSource dataSource, DataSpec dataSpec) {
    this.dataSource = dataSource;
    this.dataSpec = dataSpec;
    // Reused by read(), so single-byte reads allocate nothing.
    singleByte = new byte[1];
  }

  // InputStream implementation.

  @Override
  public final int read(byte[] buffer, int offset, int readLength)
      throws ParserException, DataSourceException, CacheDataSink.CacheDataSinkException,
          UnsupportedEncodingException {
      // Reading after close fails this state check before the data source is touched.
      CodeUtils.checkStateFlag(!closed);
      if (!opened) {
      // The data source is opened on the first read rather than in the constructor.
      dataSource.open(dataSpec);
      opened = true;
    }
    int result = dataSource.read(buffer, offset, readLength);
    // A -1 from the data source is returned as end of stream. Other counts pass through unchanged.
    return result != -1 ? result : -1;
  }

    @Override
    public final int read(byte[] buffer)
            throws ParserException, DataSourceException, CacheDataSink.CacheDataSinkException,
                UnsupportedEncodingException {
        return read(buffer, 0, buffer.length);
    }

  @Override
  public final void close() throws IOException {
    // Repeated close calls reach the data source only once.
    if (!closed) {
      dataSource.close();
      closed = true;
    }
  }

  public final byte[] singleByte;

  @Override
  public final int read() throws ParserException, DataSourceException, CacheDataSink.CacheDataSinkException,
      UnsupportedEncodingException {
    byte[] singleByte = this.singleByte;
    // The mask maps the byte to 0 to 255, so 0xFF returns 255 and is never mistaken for the -1 end
    // of stream.
    return read(singleByte, 0, singleByte.length) == -1 ? -1 : (singleByte[0] & 0xFF);
  }
}
