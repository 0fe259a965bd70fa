package unnamed;

public enum QueryTargetType {
    QUERY,
    DOCUMENTS,
    PIPELINE_QUERY,
    /**
     * Marks that none of the other targets is set.
     */
    TARGETTYPE_NOT_SET
}
