package unnamed;

/**
 * One section of a browse screen in the section chooser: its id, its label, and whether the user
 * keeps it visible.
 */
public final class SectionItem {
    public final String id;
    public final String label;
    public boolean visible;

    public SectionItem(String id, String label, boolean visible) {
        this.id = id;
        this.label = label;
        this.visible = visible;
    }

    /**
     * A separate item with the same values, so the chooser can edit drafts.
     */
    public static SectionItem copy(SectionItem item) {
        return new SectionItem(item.id, item.label, item.visible);
    }
}
