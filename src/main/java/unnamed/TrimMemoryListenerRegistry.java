/*
 * Registers and unregisters Consumer2 listeners for trim-memory callbacks.
 */
package unnamed;

public interface TrimMemoryListenerRegistry {
    void addOnTrimMemoryListener(Consumer2 listener);
    void removeOnTrimMemoryListener(Consumer2 listener);
}
