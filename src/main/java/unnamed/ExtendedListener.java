/*
 * Marker interface that extends BaseListener without adding members of its own.
 */
package unnamed;

public interface ExtendedListener extends BaseListener {}
