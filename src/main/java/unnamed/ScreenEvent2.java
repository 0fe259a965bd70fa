package unnamed;

/**
 * Sets the podcast source known to be empty locally (payload, its key); null forgets it, as
 * clearKnownLocalEmptySource and the screen resets send it.
 */
public final class ScreenEvent2 implements RemoteSearchResultSource {
    public final Object payload;

    public ScreenEvent2(Object payload) {
        this.payload = payload;
    }
}
