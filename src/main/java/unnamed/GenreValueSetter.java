package unnamed;

/**
 * Hands one value of the genre browse screen to its holder (GenreRowsBuilder passes the current
 * genre id to its setter).
 */
public interface GenreValueSetter {
    void invoke(Object value);
}
