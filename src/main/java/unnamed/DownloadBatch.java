package unnamed;

/** A batch of downloads, as RadioQueryTask 15 takes its argument. */
public final class DownloadBatch {
}
