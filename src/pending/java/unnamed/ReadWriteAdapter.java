package unnamed;

public abstract class ReadWriteAdapter {
    public abstract Object read(ValueReader input);

    public abstract void write(ValueWriter output, Object value);
}
