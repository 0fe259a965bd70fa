package unnamed;

/**
 * The MediaScanListener contract that CodecHelper calls: only those members.
 */
public interface MediaScanListener {
}
