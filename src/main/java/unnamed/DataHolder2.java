package unnamed;

import java.io.Serializable;

/**
 * A mutable reference shared between a method and the callbacks it creates.
 */
public final class DataHolder2<T> implements Serializable {
    public T value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
