package unnamed;

/**
 * Sets the podcast source known to be empty locally (payload, its key); null forgets it, as
 * clearKnownLocalEmptySource and the screen resets send it.
 */
public final class SetKnownEmptySource implements RemoteSearchResultSource {
    public final Object payload;

    public SetKnownEmptySource(Object payload) {
        this.payload = payload;
    }
}
