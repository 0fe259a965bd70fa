package unnamed;

/**
 * An empty-state message given by a string resource id.
 */
public final class ResIdMessage implements MessageSpec {
    /** The string resource to show. */
    public final int resId;

    public ResIdMessage(int resId) {
        this.resId = resId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResIdMessage && ((ResIdMessage) other).resId == resId;
    }

    @Override
    public int hashCode() {
        return resId;
    }

    @Override
    public String toString() {
        return "ResIdMessage(resId=" + resId + ')';
    }
}
