package unnamed;

/**
 * What the user may do with a local playlist section: rename it, export it, delete it, reorder
 * its songs, and clear it. Each section type shares one fixed set (SessionConfigSerializer).
 */
public final class PlaylistInfo {
    public final boolean canRename;
    public final boolean canExport;
    public final boolean canDelete;
    public final boolean canReorder;
    public final boolean canClear;

    public PlaylistInfo(boolean canRename, boolean canExport, boolean canDelete, boolean canReorder, boolean canClear) {
        this.canRename = canRename;
        this.canExport = canExport;
        this.canDelete = canDelete;
        this.canReorder = canReorder;
        this.canClear = canClear;
    }
}
