package unnamed;

/**
 * How urgent the upload of a batch of events is.
 */
public enum UploadPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
