package unnamed;

/**
 * A predicate for collection filters, picked by kind. Kind 0 keeps the moods (a station's mood
 * tags, StationLocaleUtils.modelToEntity) whose value is not blank.
 */
public final class NonBlankFilter implements OneArgFunction {
    public final int kind;

    public NonBlankFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        return !StringChecks.isBlank(((DownloadSource) arg).value);
    }
}
