package unnamed;

/**
 * The FailureHandler contract that CallbackAdapter calls: only those members.
 */
public interface FailureHandler {
    void onFailure(Exception p0);
}
