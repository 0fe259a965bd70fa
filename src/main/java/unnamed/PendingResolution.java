/*
 * Result for a value that is not ready yet: getResult always throws IllegalStateException.
 */
package unnamed;

public final class PendingResolution extends PendingResultBase
{
    @Override
    public final MutableStateHolder getResult() {
        throw new IllegalStateException("Resolution is pending");
    }
}
