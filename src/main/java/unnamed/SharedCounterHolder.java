/*
 * Holds one long value; every instance shares a single NativeSharedCounter created when the class
 * loads.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class SharedCounterHolder {
  public static final NativeSharedCounter SHARED_COUNTER = new NativeSharedCounter();

  public final long value;

  public SharedCounterHolder(long value) {
    this.value = value;
  }
}
