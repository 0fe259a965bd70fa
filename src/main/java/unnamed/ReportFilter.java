package unnamed;

/**
 * The ReportFilter contract that ValueHolder calls: only those members.
 */
public interface ReportFilter {
}
