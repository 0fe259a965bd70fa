package unnamed;

/**
 * An effect of the local library screen that its controller runs as library work.
 */
public interface BrowseAction {
}
