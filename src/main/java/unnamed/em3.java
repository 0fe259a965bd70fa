package unnamed;

import android.content.ContentResolver;

/**
 * Holds the resolver that DispatchLambda kind 14 detaches a dm3 observer from.
 */
public final class em3 {
    public ContentResolver i;
}
