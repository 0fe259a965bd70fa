package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A future that takes completion listeners: what DelegatingFuture forwards every call to.
 */
public interface ObservableFuture extends ListenableFuture {
}
