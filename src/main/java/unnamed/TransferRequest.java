package unnamed;

/**
 * The values of TransferRequest that LocalMusicCollector and TaskRunnable4 read.
 */
public class TransferRequest {
    public Object target;
}
