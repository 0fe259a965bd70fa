/*
 * Holds a fixed value for getValue and passes the int to ValueBase.
 */
package unnamed;

public final class ValueHolder2 extends ValueBase {
    public final Object value;

    public ValueHolder2(int i, Object obj) {
        super(i);
        this.value = obj;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
