package unnamed;

/**
 * An empty-list message from a string resource formatted with one argument.
 */
public final class ResArgEmptyText extends EmptyMessageSpec {
    public final int resId;
    public final String arg;

    public ResArgEmptyText(int resId, String arg) {
        this.resId = resId;
        this.arg = arg;
    }
}
