/*
 * Wraps a user's uid as a value: UserId objects are equal when their uids are equal, including
 * when both are null.
 */
package unnamed;

/**
 * The user a store's data belongs to.
 */
public final class UserId {
    public final String uid;

    public UserId(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UserId && java.util.Objects.equals(uid, ((UserId) other).uid);
    }

    @Override
    public int hashCode() {
        // A null uid hashes to 0, matching equals.
        return uid == null ? 0 : uid.hashCode();
    }

    @Override
    public String toString() {
        return "User(uid:" + uid + ")";
    }
}
