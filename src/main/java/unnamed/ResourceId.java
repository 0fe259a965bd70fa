package unnamed;

/**
 * Wraps a resource id. Two instances are equal exactly when their resId values match, in line with
 * hashCode.
 */
public final class ResourceId implements StringValue {
    public final int resId;

    public ResourceId(int resId) {
        this.resId = resId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResourceId)) return false;
        ResourceId that = (ResourceId) other;
        return this.resId == that.resId;
    }

    /**
     * Returns the hash code for this Resource.
     *
     * @return the hash code of the integer resource ID
     */
    @Override
    public int hashCode() {
        return Integer.hashCode(resId);
    }

    @Override
    public String toString() {
        return "Resource(resId=" + resId + ")";
    }
}
