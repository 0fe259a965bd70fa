package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.InputStream;

/** Creates {@link ReloadableLoader} instances for {@link InputStream} data. */
public final class StreamFetcherFactory implements StreamWrapperFactory {

  public final ArrayPool pool;

  public StreamFetcherFactory(ArrayPool pool) {
    this.pool = pool;
  }

  @Override
  public final Class getDataClass() {
    return InputStream.class;
  }

  @Override
  public final ReloadableLoader buildLoader(Object model) {
    InputStream stream = (InputStream) model;
    return new ProductQueryBuilder(stream, pool);
  }
}
