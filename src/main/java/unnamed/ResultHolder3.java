/*
 * Pairs an UpdateCallback with a boolean success flag, both fixed at construction.
 */
package unnamed;

public final class ResultHolder3
{
    public final UpdateCallback result;
    public final boolean success;
    
    public ResultHolder3(final UpdateCallback result, final boolean success) {
        this.result = result;
        this.success = success;
    }
}
