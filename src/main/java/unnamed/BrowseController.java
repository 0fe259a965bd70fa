package unnamed;

/** FunctionReferenceImpl kind 1's receiver: opens a browse entry. No code of the program builds it. */
public final class BrowseController {
    // No code of the program builds a BrowseController or FunctionReferenceImpl kind 1.
    public void openEntry(BrowseEntry entry, boolean flag) {
        throw new UnsupportedOperationException("BrowseController.openEntry: not in the first commit");
    }
}
