package unnamed;

import java.util.ArrayList;

/**
 * The rows of a library screen as they are added; ListFactory.build freezes them.
 */
public final class ItemListBuilder extends ArrayList {
}
