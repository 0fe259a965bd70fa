/*
 * Holds three mutable flags, each false until a caller sets it.
 */
package unnamed;

public final class StatusFlags {
    public boolean isEnabled;
    public boolean isSelected;
    public boolean isLoaded;
}
