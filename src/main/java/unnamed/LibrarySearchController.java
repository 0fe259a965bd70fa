package unnamed;

/**
 * FunctionReferenceImpl kind 0's receiver: searches a query within the browse its session's config currently
 * shows. It is not the podcast SearchController; no code of the program builds it.
 */
public final class LibrarySearchController {
    public final LibraryController session;

    public LibrarySearchController(LibraryController session) {
        this.session = session;
    }

    // No code of the program builds a LibrarySearchController or FunctionReferenceImpl kind 0.
    public void search(String browseId, String query) {
        throw new UnsupportedOperationException("LibrarySearchController.search: not in the first commit");
    }
}
