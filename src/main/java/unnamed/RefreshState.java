/*
 * Mutable refresh bookkeeping: a pending counter and two flags, which start at zero and false.
 */
package unnamed;

public final class RefreshState
{
    public int pendingCount;
    public boolean refreshing;
    public boolean loaded;
    
    public RefreshState() {
        this.pendingCount = 0;
        this.refreshing = false;
        this.loaded = false;
    }
}
