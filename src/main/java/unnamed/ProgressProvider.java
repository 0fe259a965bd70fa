package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Gives the progress view of a screen, or null while it has none.
 */
public final class ProgressProvider {
    public final Function0 provider;

    public ProgressProvider(Function0 provider) {
        this.provider = provider;
    }
}
