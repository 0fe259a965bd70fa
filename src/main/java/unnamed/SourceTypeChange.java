package unnamed;

/** Intent: the browse source type (the source tab) becomes sourceType. */
public final class SourceTypeChange implements CategoryAction {
    public final CategoryKind sourceType;

    public SourceTypeChange(CategoryKind sourceType) {
        this.sourceType = sourceType;
    }
}
