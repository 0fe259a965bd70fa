package unnamed;

/**
 * The callback of an asynchronous call that resumes a waiting continuation: with the failure, or
 * with the result.
 */
public interface ResumableCallback {
    void onFailure(ResumableCallback2 call, Throwable cause);

    void resumeWithResult(ResumableCallback2 call, ResultValue value);
}
