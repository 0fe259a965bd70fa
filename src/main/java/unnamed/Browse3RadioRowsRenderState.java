/*
 * Holds the inputs for a render of radio rows in final fields and compares them field by field.
 * The constructor rejects a null source type or sort mode. equals and hashCode both cover all
 * twelve fields, so two states count as different if any field differs, renderRevision included.
 */
package unnamed;

public final class Browse3RadioRowsRenderState {
    public final int renderRevision;
    public final CategoryKind sourceType;
    public final MusicCategory category;
    public final SortMode sortMode;
    public final String subFilterId;
    public final DownloadSource mood;
    public final String country;
    public final String language;
    public final boolean localMode;
    public final PlaylistSource personalSource;
    public final Long playlistId;
    public final String displayedSourceKey;

    public Browse3RadioRowsRenderState(int i, CategoryKind categoryKind, MusicCategory musicCategory,
            SortMode sortMode, String str, DownloadSource downloadSource, String str2, String str3,
            boolean z, PlaylistSource playlistSource, Long l, String str4) {
        // Calling getClass() on a null reference throws NullPointerException, so a null
        // categoryKind or sortMode fails here before any field is set. The other reference
        // arguments are not checked.
        categoryKind.getClass();
        sortMode.getClass();
        this.renderRevision = i;
        this.sourceType = categoryKind;
        this.category = musicCategory;
        this.sortMode = sortMode;
        this.subFilterId = str;
        this.mood = downloadSource;
        this.country = str2;
        this.language = str3;
        this.localMode = z;
        this.personalSource = playlistSource;
        this.playlistId = l;
        this.displayedSourceKey = str4;
    }

    @Override
    public final boolean equals(Object ob) {
        // An identical reference short-cuts to true. Any object that is not a
        // Browse3RadioRowsRenderState, null included, gives false.
        if (this != ob) {
            if (ob instanceof Browse3RadioRowsRenderState) {
                Browse3RadioRowsRenderState browse3RadioRowsRenderState = (Browse3RadioRowsRenderState) ob;
                // category, subFilterId, country and language are compared by calling equals on
                // this object's values, so those four must be non-null here. sourceType, sortMode,
                // mood and personalSource use reference comparison. playlistId and
                // displayedSourceKey go through PlaybackUtils.objectsEqual.
                if (this.renderRevision != browse3RadioRowsRenderState.renderRevision
                        || this.sourceType != browse3RadioRowsRenderState.sourceType
                        || !this.category.equals(browse3RadioRowsRenderState.category)
                        || this.sortMode != browse3RadioRowsRenderState.sortMode
                        || !this.subFilterId.equals(browse3RadioRowsRenderState.subFilterId)
                        || this.mood != browse3RadioRowsRenderState.mood
                        || !this.country.equals(browse3RadioRowsRenderState.country)
                        || !this.language.equals(browse3RadioRowsRenderState.language)
                        || this.localMode != browse3RadioRowsRenderState.localMode
                        || this.personalSource != browse3RadioRowsRenderState.personalSource
                        || !PlaybackUtils.objectsEqual(this.playlistId,
                                browse3RadioRowsRenderState.playlistId)
                        || !PlaybackUtils.objectsEqual(this.displayedSourceKey,
                                browse3RadioRowsRenderState.displayedSourceKey)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds a field's hash to the running total and multiplies by 31. For example,
        // renderRevision 2 starts the total at 62 before sourceType's hash is added. category's
        // hash is taken without a null check, as in equals.
        int result = this.renderRevision * 31;
        result = (this.sourceType.hashCode() + result) * 31;
        result = (this.category.hashCode() + result) * 31;
        result = Logger2.combineHash((this.sortMode.hashCode() + result) * 31, 31, this.subFilterId);
        DownloadSource mood = this.mood;
        // A null mood counts as 0. localMode adds 1231 for true and 1237 for false, the same
        // values Boolean.hashCode uses.
        result = (Logger2.combineHash(Logger2.combineHash((result + (mood == null ? 0 : mood.hashCode())) * 31, 31,
                this.country), 31, this.language) + (this.localMode ? 1231 : 1237)) * 31;
        PlaylistSource personalSource = this.personalSource;
        result = (result + (personalSource == null ? 0 : personalSource.hashCode())) * 31;
        Long playlistId = this.playlistId;
        result = (result + (playlistId == null ? 0 : playlistId.hashCode())) * 31;
        String displayedSourceKey = this.displayedSourceKey;
        // displayedSourceKey is the last term, so it is added without a further multiply by 31,
        // and a null value counts as 0.
        return result + (displayedSourceKey != null ? displayedSourceKey.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Browse3RadioRowsRenderState(renderRevision=");
        builder.append(this.renderRevision);
        builder.append(", sourceType=");
        builder.append(this.sourceType);
        builder.append(", category=");
        builder.append(this.category);
        builder.append(", sortMode=");
        builder.append(this.sortMode);
        builder.append(", subFilterId=");
        builder.append(this.subFilterId);
        builder.append(", mood=");
        builder.append(this.mood);
        builder.append(", country=");
        Logger2.appendAll(builder, this.country, ", language=", this.language, ", localMode=");
        builder.append(this.localMode);
        builder.append(", personalSource=");
        builder.append(this.personalSource);
        builder.append(", playlistId=");
        builder.append(this.playlistId);
        builder.append(", displayedSourceKey=");
        builder.append(this.displayedSourceKey);
        builder.append(")");
        return builder.toString();
    }
}
