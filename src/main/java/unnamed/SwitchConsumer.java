package unnamed;

/**
 * Callback whose kind is stored but has no effect on what it does.
 */
public final class SwitchConsumer implements Invoker {
    public final int kind;

    public SwitchConsumer(final int kind) {
        this.kind = kind;
    }
    @Override
    public final void invoke(final Object o) {
        final int n = this.kind;
        // An argument that is not a PlaybackAnalyticsListener fails here with ClassCastException.
        final PlaybackAnalyticsListener target = (PlaybackAnalyticsListener)o;
        switch (n) {
            default: {
                // Every kind only accepts its argument and does nothing else.
                target.getClass();
                return;
            }
        }
    }
}
