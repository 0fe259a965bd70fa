package unnamed;

/**
 * A query given at run time: its SQL text and the function that binds its parameters to the
 * prepared statement (what MediaItemQuery reads and steps).
 */
public final class RawQueryBinding {
    public final String sql;
    public final OneArgFunction binder;

    public RawQueryBinding(String sql, OneArgFunction binder) {
        this.sql = sql;
        this.binder = binder;
    }
}
