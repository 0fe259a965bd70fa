/*
 * Holds a single notification payload in a final field, set once at construction.
 */
package unnamed;

public final class SettingsHolder {

    public final NotificationPayload settings;

    public SettingsHolder(NotificationPayload settings) {
        super();
        this.settings = settings;
    }
}
