package unnamed;

/**
 * An empty-list message from a string resource.
 */
public final class ResEmptyText extends EmptyMessageSpec {
    public final int resId;

    public ResEmptyText(int resId) {
        this.resId = resId;
    }
}
