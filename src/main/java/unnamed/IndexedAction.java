package unnamed;

/**
 * MusicUtils.SHARED_ACTION (kind 14). No code of the program reads SHARED_ACTION, so nothing tells
 * more of it than its kind.
 */
public final class IndexedAction {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }
}
