/*
 * Passes the int to ValueBase and keeps a non-null value, which getValue returns.
 */
package unnamed;

public final class IndexedValueHolder extends ValueBase {
    public final Object value;

    public IndexedValueHolder(int i, Object value) {
        super(i);
        // A null value throws NullPointerException.
        value.getClass();
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
