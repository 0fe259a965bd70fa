/*
 * Marker interface: it extends ListenerBase and declares no members of its own.
 */
package unnamed;

public interface ExtendedListener2 extends ListenerBase {
}
