/*
 * Lets Glide rewind InputStream data. getDataClass names the type served, and build wraps each
 * stream in an InputStreamRewinder that is given the shared array pool.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.InputStream;

/** Creates rewinders for {@link InputStream} data. */
public final class StreamFetcherFactory implements com.bumptech.glide.load.data.DataRewinder.Factory {

  public final ArrayPool pool;

  public StreamFetcherFactory(ArrayPool pool) {
    this.pool = pool;
  }

  @Override
  public final Class getDataClass() {
    return InputStream.class;
  }

  @Override
  public final com.bumptech.glide.load.data.DataRewinder build(Object model) {
    InputStream stream = (InputStream) model;
    return new com.bumptech.glide.load.data.InputStreamRewinder(stream, pool);
  }
}
