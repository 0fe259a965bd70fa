package unnamed;

/**
 * The result of applying a paging load state to the browse rows: the decision and its effects.
 */
public final class RadioBrowseLoadStateResult {
    public final RowsDecision decision;
    public final RowsEffects effects;

    public RadioBrowseLoadStateResult(RowsDecision decision, RowsEffects effects) {
        this.decision = decision;
        this.effects = effects;
    }
}
