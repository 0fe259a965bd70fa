/*
 * Exposes whether something is enabled and a toggle() action to change that.
 */
package unnamed;

public interface Toggleable {
    boolean isEnabled();

    void toggle();
}
