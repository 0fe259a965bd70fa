/*
 * Enumerates three event values: Ignore, RowsRendered and ShowRetry.
 */
package unnamed;

public enum ListRenderEvent { Ignore, RowsRendered, ShowRetry }
