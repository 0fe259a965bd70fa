package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Set;

/**
 * Reads the browse sections that the section chooser (BrowseSectionChooserDialog) saved for an
 * area: the ids in "browse3_<prefix>_section_order" that "browse3_<prefix>_visible_sections" keeps.
 * Before anything is saved every section shows in its default order; for podcasts that is the
 * recommended chip, then the personal sources.
 */
public final class CategoryPreferences {
    private CategoryPreferences() {
    }

    public static ArrayList enabledCategories(Context context, BrowseSection section) {
        SharedPreferences prefs = context.getSharedPreferences(PrefsFactory.getDefaultPrefsName(context), Context.MODE_PRIVATE);
        String order = prefs.getString("browse3_" + section.prefix + "_section_order", null);
        Set visible = prefs.getStringSet("browse3_" + section.prefix + "_visible_sections", null);
        ArrayList ids = new ArrayList();
        if (order == null || visible == null) {
            if (section == BrowseSection.PODCAST) {
                ids.add("RECOMMENDED");
                for (PodcastSource source : PodcastSource.ENTRIES) {
                    ids.add(source.name());
                }
            }
            return ids;
        }
        for (String id : order.split(",")) {
            if (!id.isEmpty() && visible.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }
}
