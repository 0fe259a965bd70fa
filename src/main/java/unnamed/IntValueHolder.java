/*
 * Job node carrying one int value that is fixed when it is constructed.
 */
package unnamed;

public final class IntValueHolder extends AbstractJobNode {
    public final int value;

    public IntValueHolder(int value) {
        super();
        this.value = value;
    }
}
