package unnamed;

/**
 * The ReportWorker contract that ValueHolder calls: only those members.
 */
public interface ReportWorker {
}
