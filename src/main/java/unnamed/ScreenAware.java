package unnamed;

/**
 * A screen that names itself for analytics and logs.
 */
public interface ScreenAware {
    String screenName();
}
