package unnamed;

/** A library list's adapter; its click handler's owner receives the rows' menu selections. */
public final class LibraryAdapter {
    public ClickHandler clickHandler;
}
