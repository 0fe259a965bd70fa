/*
 * Lists four kinds of change: removal, addition, modification and metadata.
 */
package unnamed;

public enum ChangeType {
    REMOVED,
    ADDED,
    MODIFIED,
    METADATA;
}
