/*
 * Function that copies a RadioBrowseState, putting in a new RadioInitialBrowseResult built from
 * the stored source and enabled flag.
 */
package unnamed;

public final class EnabledSourceFunction implements OneArgFunction {
    public final BrowseSource source;
    public final boolean enabled;

    public EnabledSourceFunction(BrowseSource source, boolean enabled) {
        this.source = source;
        this.enabled = enabled;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        return RadioBrowseState.copyWith((RadioBrowseState) obj, null, new RadioInitialBrowseResult(this.source, this.enabled), null, null, null, null, null, 0L, 253);
    }
}
