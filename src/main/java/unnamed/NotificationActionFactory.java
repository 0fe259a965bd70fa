package unnamed;

/**
 * Makes the actions of a media notification.
 */
public interface NotificationActionFactory {
}
