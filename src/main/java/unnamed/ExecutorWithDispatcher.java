package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The values of ExecutorWithDispatcher that MediaUtils3 reads.
 */
public class ExecutorWithDispatcher {
    public CoroutineDispatcher dispatcher;
}
