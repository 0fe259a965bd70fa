package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * An executor service that ExecutorUtils.shutdownAndAwait shuts down and waits for: only the
 * ExecutorService calls are made on it.
 */
public interface BackgroundExecutor extends ExecutorService {
}
