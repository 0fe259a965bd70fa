package unnamed;

public final class IndexedValueHolder extends ValueBase {
    public final Object value;

    public IndexedValueHolder(int i, Object value) {
        // A null value throws NullPointerException before the base constructor runs.
        value.getClass();
        super(i);
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
