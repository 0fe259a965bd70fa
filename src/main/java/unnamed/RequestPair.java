/*
 * Runs a primary and a secondary request under one shared lock and reports to an optional parent
 * as a single request. begin starts the secondary first, unless the primary has already succeeded,
 * and then starts the primary. The pair's running, complete and cleared status follows the primary
 * only. A primary success is passed on to the parent, while a secondary success or failure is only
 * recorded. The can* queries ask the parent first and then apply the pair's own rules.
 */
package unnamed;

public final class RequestPair implements RequestParent, RequestHandle {

    /**
     * begin, clear and isResourceSet call both handles without a null check, so both must be set
     * before these calls.
     */
    public volatile RequestHandle secondary;

    public final Object lock;

    public final RequestParent parent;

    public volatile RequestHandle primary;

    // States: 1 running, 2 paused, 3 cleared, 4 succeeded, 5 failed
    public int secondaryState = 3;

    /**
     * Both states start at 3 (cleared).
     */
    public int primaryState = 3;

    /**
     * clear resets this flag. If a re-entrant clear happens while the secondary is starting inside
     * begin, the primary is not started afterwards.
     */
    public boolean beginning;

    public RequestPair(Object obj, RequestParent parent) {
        this.lock = obj;
        this.parent = parent;
    }

    @Override
    public final boolean isResourceSet() {
        boolean zA;
        synchronized (this.lock) {
            zA = this.secondary.isResourceSet() || this.primary.isResourceSet();
        }
        return zA;
    }

    @Override
    public final boolean isEquivalentTo(RequestHandle rk) {
        if (rk instanceof RequestPair) {
            RequestPair other = (RequestPair) rk;
            // Primary is compared with primary and secondary with secondary, with nulls matching
            // only nulls. Anything that is not a RequestPair is never equivalent.
            if ((this.primary == null ? other.primary == null : this.primary.isEquivalentTo(other.primary)) && (this.secondary == null ? other.secondary == null : this.secondary.isEquivalentTo(other.secondary))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onRequestFailed(RequestHandle rk) {
        synchronized (this.lock) {
            // Only a primary failure is passed on to the parent. Any other handle counts as the
            // secondary.
            if (rk.equals(this.primary)) {
                this.primaryState = 5;
                RequestParent parent = this.parent;
                if (parent != null) {
                    parent.onRequestFailed(this);
                }
            } else {
                this.secondaryState = 5;
            }
        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.beginning = false;
            this.primaryState = 3;
            this.secondaryState = 3;
            this.secondary.clear();
            this.primary.clear();
        }
    }

    @Override
    public final void onRequestSuccess(RequestHandle rk) {
        synchronized (this.lock) {
            // A secondary success is only recorded and is not passed on to the parent.
            if (rk.equals(this.secondary)) {
                this.secondaryState = 4;
                return;
            }
            this.primaryState = 4;
            RequestParent parent = this.parent;
            if (parent != null) {
                parent.onRequestSuccess(this);
            }
            // After the primary succeeds, the secondary is cleared unless
            // CommonUtils2.isOtherState holds for its state.
            if (!CommonUtils2.isOtherState(this.secondaryState)) {
                this.secondary.clear();
            }
        }
    }

    @Override
    public final boolean canClear(RequestHandle rk) {
        boolean z;
        synchronized (this.lock) {
            RequestParent parent = this.parent;
            // Only the primary may be cleared, and not while it is paused (2).
            z = (parent == null || parent.canClear(this)) && rk.equals(this.primary) && this.primaryState != 2;
        }
        return z;
    }

    @Override
    public final boolean canNotifyStatusChanged(RequestHandle rk) {
        boolean z;
        synchronized (this.lock) {
            RequestParent parent = this.parent;
            // Only the primary may notify, and only while neither handle has its resource set.
            z = (parent == null || parent.canNotifyStatusChanged(this)) && rk.equals(this.primary) && !isResourceSet();
        }
        return z;
    }

    @Override
    public final boolean canSetImage(RequestHandle rk) {
        boolean z;
        synchronized (this.lock) {
            RequestParent parent = this.parent;
            // The primary may always set its image. The secondary may do so only until the primary
            // succeeds: once primaryState is 4, the secondary gets false.
            z = (parent == null || parent.canSetImage(this)) && (rk.equals(this.primary) || this.primaryState != 4);
        }
        return z;
    }

    @Override
    public final RequestParent getRoot() {
        RequestParent root;
        synchronized (this.lock) {
            RequestParent parent = this.parent;
            // The root is the top parent, or this pair when there is no parent.
            root = parent != null ? parent.getRoot() : this;
        }
        return root;
    }

    @Override
    public final void begin() {
        synchronized (this.lock) {
            this.beginning = true;
            try {
                // The secondary is skipped once the primary has succeeded or while the secondary
                // is already running.
                if (this.primaryState != 4 && this.secondaryState != 1) {
                    this.secondaryState = 1;
                    this.secondary.begin();
                }
                if (this.beginning && this.primaryState != 1) {
                    this.primaryState = 1;
                    this.primary.begin();
                }
            } finally {
                // The flag is reset even if a begin throws.
                this.beginning = false;
            }
        }
    }

    @Override
    public final boolean isCleared() {
        boolean z;
        synchronized (this.lock) {
            z = this.primaryState == 3;
        }
        return z;
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            z = this.primaryState == 4;
        }
        return z;
    }

    @Override
    public final boolean isRunning() {
        boolean z;
        synchronized (this.lock) {
            z = this.primaryState == 1;
        }
        return z;
    }

    @Override
    public final void pause() {
        synchronized (this.lock) {
            // Each handle is paused and marked 2 only when CommonUtils2.isOtherState is false for
            // its state.
            if (!CommonUtils2.isOtherState(this.secondaryState)) {
                this.secondaryState = 2;
                this.secondary.pause();
            }
            if (!CommonUtils2.isOtherState(this.primaryState)) {
                this.primaryState = 2;
                this.primary.pause();
            }
        }
    }
}
