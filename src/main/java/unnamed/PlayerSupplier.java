/*
 * Returns the client field of MediaHelper2.getInstance() on every get call, without caching it.
 */
package unnamed;

import java.util.function.Supplier;

public final class PlayerSupplier implements Supplier {
  @Override
  public final Object get() {
      return MediaHelper2.getInstance().client;
  }
}
