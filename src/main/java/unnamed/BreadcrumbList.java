package unnamed;

import java.util.ArrayList;

/** The breadcrumb row of the local music list, one Breadcrumb per level from the root. */
public final class BreadcrumbList implements PlaybackActionSpec {
    public final ArrayList items;

    public BreadcrumbList(ArrayList items) {
        this.items = items;
    }

    @Override
    public final String getStableId() {
        return "breadcrumbs";
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof BreadcrumbList && items.equals(((BreadcrumbList) other).items);
    }

    @Override
    public final int hashCode() {
        return items.hashCode();
    }
}
