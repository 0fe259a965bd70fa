package unnamed;

/**
 * An intent of the podcast browse screen, handled by its view model (SearchResultHandler).
 */
public interface RemoteSearchResultSource {
}
