package unnamed;

import com.google.android.gms.internal.ads.zzcc;
import com.google.android.gms.internal.ads.zzud;
import com.google.android.gms.internal.ads.zzuk;

import java.util.ArrayList;

/**
 * A wrapper class to hold a {@link zzuk} with its corresponding
 * {@link zzud zzud}
 */
public final class MediaSourceHolder implements AdInfoProvider {

  public final zzud mediaSource;
  public final Object lock;
  public final ArrayList pendingItems;
  public int count;
  public boolean isReady;

  /**
   * Create the holder for the {@code source}.
   *
   * @param source The wrapped source.
   * @param flag Passed on to the {@link zzud} that wraps the source.
   */
  public MediaSourceHolder(zzuk source, boolean flag) {
    // The wrapper is built once here, so every getAdSignals call reads from this same zzud
    // instance.
    this.mediaSource = new zzud(source, flag);
    this.pendingItems = new ArrayList();
    this.lock = new Object();
  }

  @Override
  public final zzcc getAdSignals() {
    return this.mediaSource.zzC();
  }

  @Override
  public final Object getAdData() {
    // Returns the holder's own lock object, the same instance on every call.
    return this.lock;
  }
}
