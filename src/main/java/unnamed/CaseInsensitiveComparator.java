/*
 * Sorts BrowseItem objects by title, ignoring case. Each title is lowercased with the stored
 * locale and the two results go to AppHelpers.compareNullable. Both branches of the kind switch do
 * the same work, so kind does not change the order. Arguments that are not BrowseItem fail the
 * cast with ClassCastException.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

public final class CaseInsensitiveComparator implements Comparator {

    public final Locale locale;
    public final int kind;

    public CaseInsensitiveComparator(Locale locale, int kind) {
        this.kind = kind;
        this.locale = locale;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                BrowseItem album1 = (BrowseItem) first;
                BrowseItem album2 = (BrowseItem) second;
                // A null title throws NullPointerException here, before any comparison is made.
                String title1 = album1.title.toLowerCase(this.locale);
                title1.getClass();
                String title2 = album2.title.toLowerCase(this.locale);
                title2.getClass();
                return AppHelpers.compareNullable(title1, title2);
            default:
                BrowseItem song1 = (BrowseItem) first;
                BrowseItem song2 = (BrowseItem) second;
                String name1 = song1.title.toLowerCase(this.locale);
                name1.getClass();
                String name2 = song2.title.toLowerCase(this.locale);
                name2.getClass();
                return AppHelpers.compareNullable(name1, name2);
        }
    }
}
