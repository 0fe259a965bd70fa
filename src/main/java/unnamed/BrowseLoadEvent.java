package unnamed;

/**
 * An event of the browse loader.
 */
public interface BrowseLoadEvent {
}
