package unnamed;

/**
 * Stage of a tag edit: loading the draft, editing it, waiting for the user to grant write access,
 * writing, or waiting for the user's consent to a write the media store refused. The order is kept
 * by the result handlers, which tell the stages by ordinal (2 write access, 4 consent).
 */
public enum LoadingStatus {
    LOADING,
    EDITING,
    AWAITING_WRITE_ACCESS,
    WRITING,
    AWAITING_WRITE_CONSENT
}
