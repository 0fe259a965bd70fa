/*
 * Gives Guava's ListenableFuture a local name and adds no members.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface ListenableResult extends ListenableFuture {
}
