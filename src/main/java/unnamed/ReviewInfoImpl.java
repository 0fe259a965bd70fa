/*
 * Immutable value holding a required PendingIntent and an isNoOp flag, with equality, hashing and
 * a "ReviewInfo{...}" text form built from those two fields.
 */
package unnamed;

import android.app.PendingIntent;

public final class ReviewInfoImpl extends ParcelableState {
    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    public ReviewInfoImpl(PendingIntent pendingIntent, boolean isNoOp) {
        // A null intent is logged, then throw null raises a NullPointerException, so no instance
        // ever holds a null pendingIntent.
        if (pendingIntent == null) {
            Logger2.logError("Null pendingIntent");
            throw null;
        }
        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ParcelableState) {
            ReviewInfoImpl reviewInfo = (ReviewInfoImpl) obj;
            if (this.pendingIntent.equals(reviewInfo.pendingIntent) && this.isNoOp == reviewInfo.isNoOp) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the intent hash with the prime 1000003 and XORs in the flag as 1231 or 1237, the
        // values Boolean.hashCode gives for true and false.
        return ((this.pendingIntent.hashCode() ^ 1000003) * 1000003) ^ (this.isNoOp ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReviewInfo{pendingIntent=");
        sb.append(this.pendingIntent.toString());
        sb.append(", isNoOp=");
        sb.append(this.isNoOp);
        sb.append("}");
        return sb.toString();
    }
}
