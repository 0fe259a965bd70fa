package unnamed;

/**
 * Prepares the list view of an alert dialog before it shows.
 */
public interface ListProvider {
}
