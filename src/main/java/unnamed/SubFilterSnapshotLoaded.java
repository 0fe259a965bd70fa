/*
 * Browse3RadioAsyncResult case carrying a loaded RadioSubFilterSnapshotResult. Equality, hash and
 * toString all defer to that result.
 */
package unnamed;

public final class SubFilterSnapshotLoaded implements Browse3RadioAsyncResult {

    public final RadioSubFilterSnapshotResult result;

    public SubFilterSnapshotLoaded(RadioSubFilterSnapshotResult radiosubfiltersnapshotresult) {
        result = radiosubfiltersnapshotresult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj)
        {
            if (obj instanceof SubFilterSnapshotLoaded)
            {
                // result is not null-checked; a null result makes equals and hashCode throw
                // NullPointerException.
                if (result.equals(((SubFilterSnapshotLoaded) (obj)).result))
                {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return result.hashCode();
    }

    @Override
    public final String toString() {
        return (new StringBuilder()).append("SubFilterSnapshotLoaded(result=").append(result).append(")").toString();
    }
}
