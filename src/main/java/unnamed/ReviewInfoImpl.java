package unnamed;

import android.app.PendingIntent;

public final class ReviewInfoImpl extends ParcelableState {
    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    public ReviewInfoImpl(PendingIntent pendingIntent, boolean isNoOp) {
        // Null is logged and then rejected; throw null raises NullPointerException.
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
            PendingIntent pendingIntent = reviewInfo.pendingIntent;
            if (this.pendingIntent.equals(pendingIntent) && this.isNoOp == reviewInfo.isNoOp) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode values for true and false. Uses the same two fields
        // as equals, with multiplier 1000003.
        return ((this.pendingIntent.hashCode() ^ 1000003) * 1000003) ^ (true != this.isNoOp ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        String obj = this.pendingIntent.toString();
        boolean z = this.isNoOp;
        StringBuilder sb = new StringBuilder("ReviewInfo{pendingIntent=");
        sb.append(obj);
        sb.append(", isNoOp=");
        sb.append(z);
        sb.append("}");
        return sb.toString();
    }
}
