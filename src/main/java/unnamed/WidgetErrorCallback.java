package unnamed;

/**
 * Told that the launcher refused a widget's views (an IllegalArgumentException from the widget
 * update).
 */
public interface WidgetErrorCallback {
    void onError(IllegalArgumentException exception);
}
