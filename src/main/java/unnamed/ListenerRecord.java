package unnamed;

import java.util.concurrent.Executor;

/**
 * The values of ListenerRecord that TaggedWrapper, TaskRunnable3 and BackgroundTask5 read.
 */
public class ListenerRecord {
    public boolean done;

    public Executor executor;

    public VideoSizeListener listener;

    /** The input format of the video sink this record listens to; a sink error reports it. */
    public androidx.media3.common.Format inputFormat;

    public Object notified;

    public Object notifier;

    public Object value;
}
