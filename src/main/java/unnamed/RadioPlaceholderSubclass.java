/*
 * Subclasses RadioPlaceholder and adds no members of its own.
 */
package unnamed;

public final class RadioPlaceholderSubclass extends RadioPlaceholder {}
