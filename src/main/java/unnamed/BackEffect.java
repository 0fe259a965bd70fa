package unnamed;

/**
 * Goes back one step on the local music screen, as the system back does. The chrome's back button
 * sends it to the controller, which hands it on to the view.
 */
public final class BackEffect implements LocalMusicEffect {
    public static final BackEffect INSTANCE = new BackEffect();

    private BackEffect() {
    }
}
