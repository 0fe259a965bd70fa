package unnamed;

/**
 * The MediaScanListener contract that CodecHelper calls: only those members. MediaRescanner calls
 * onError with each path the scanner has read, and onCancel once all are done.
 */
public interface MediaScanListener {
    void onError(String path);

    void onCancel();
}
