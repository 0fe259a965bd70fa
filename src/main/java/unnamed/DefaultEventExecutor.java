package unnamed;

import java.util.concurrent.Executor;

/**
 * The executor events go to when a subscriber names none: it runs each on the posting thread.
 */
public final class DefaultEventExecutor implements Executor {
    public static final DefaultEventExecutor INSTANCE = new DefaultEventExecutor();

    private DefaultEventExecutor() {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
