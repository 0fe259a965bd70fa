package unnamed;

/**
 * Told that the launcher refused a widget's views (an IllegalArgumentException from the widget
 * update).
 */
public interface ErrorCallback {
    void onError(IllegalArgumentException exception);
}
