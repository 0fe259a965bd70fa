package unnamed;

/** A row of a library list; MenuItemClickHandler hands its id to the owner's onItemSelected. */
public final class LibraryItem {
    public String id;
}
