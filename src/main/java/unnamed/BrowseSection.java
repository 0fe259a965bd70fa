package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The browse areas whose sections the section chooser orders and hides, each saved under its own
 * preference prefix ("browse3_<prefix>_section_order", "browse3_<prefix>_visible_sections").
 */
public enum BrowseSection {
    RADIO("radio"),
    PODCAST("podcast"),
    LIBRARY("library");

    /** The areas in chooser page order. */
    public static final List<BrowseSection> SECTIONS = Collections.unmodifiableList(Arrays.asList(values()));

    public final String prefix;

    BrowseSection(String prefix) {
        this.prefix = prefix;
    }
}
