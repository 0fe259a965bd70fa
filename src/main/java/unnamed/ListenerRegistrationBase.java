package unnamed;

/**
 * The base that LocationListenerRegistration extends: only the members they use.
 */
public abstract class ListenerRegistrationBase {
}
