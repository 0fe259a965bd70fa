package unnamed;

import java.util.concurrent.Executor;

/**
 * The values of ListenerRecord that TaggedWrapper and TaskRunnable3 read.
 */
public class ListenerRecord {
    public boolean done;

    public Executor executor;

    public VideoSizeListener listener;

    public Object notified;

    public Object notifier;

    public Object value;
}
