/*
 * Registers and unregisters Consumer2 listeners for multi-window mode changes.
 */
package unnamed;

public interface MultiWindowModeRegistry {
    public void addOnMultiWindowModeChangedListener(Consumer2 consumer2);

    public void removeOnMultiWindowModeChangedListener(Consumer2 consumer2);
}
