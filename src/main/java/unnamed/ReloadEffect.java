package unnamed;

/**
 * The effect that reloads the browse content, from the start when reset is true.
 */
public final class ReloadEffect {
    public final boolean reset;

    public ReloadEffect(boolean reset) {
        this.reset = reset;
    }
}
