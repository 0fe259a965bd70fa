package unnamed;

/**
 * An effect of the local browse screen that its view carries out once: navigation, messages,
 * dialogs and the permission request.
 */
public interface LocalMusicEffect {
}
