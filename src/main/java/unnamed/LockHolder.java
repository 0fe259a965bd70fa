package unnamed;

/**
 * A shared monitor object (AppUtils.sharedLock): holders synchronize on the instance. kind tells
 * the shared constructor form's uses apart.
 */
public final class LockHolder {
    public final int kind;

    public LockHolder(int kind) {
        this.kind = kind;
    }
}
