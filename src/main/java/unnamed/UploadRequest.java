package unnamed;

/**
 * The UploadRequest contract that SessionTask calls: only those members.
 */
public interface UploadRequest {
}
