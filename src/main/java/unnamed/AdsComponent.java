package unnamed;

/**
 * The AdsComponent contract that AdSignalsServiceFactory calls: only those members.
 */
public interface AdsComponent {
}
