package unnamed;

/**
 * Asks the podcast browse screen to reset; payload, when set, is what to reset to.
 */
public final class ScreenEvent2 {
    public final Object payload;

    public ScreenEvent2(Object payload) {
        this.payload = payload;
    }
}
