package unnamed;

/**
 * An event handled by the radio search reducer.
 */
public interface RemoteSearchResultSource {
}
