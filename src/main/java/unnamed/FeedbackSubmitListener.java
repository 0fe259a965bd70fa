package unnamed;

/**
 * Told how the rate prompt's feedback write ended.
 */
public interface FeedbackSubmitListener {
    void onSuccess();

    void onFailure(Exception exception);
}
