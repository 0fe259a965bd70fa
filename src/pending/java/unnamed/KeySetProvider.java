package unnamed;

import java.util.Set;

/**
 * Content of a local library screen, which can list the keys of the items it shows.
 */
public interface KeySetProvider {
    /**
     * Keys of the shown items, in display order without repeats.
     */
    Set getKeys();
}
