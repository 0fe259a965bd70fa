package unnamed;

/**
 * Declares no members; all behavior comes from CancellableFutureBase.
 */
public final class ResultConsumer extends CancellableFutureBase {}
