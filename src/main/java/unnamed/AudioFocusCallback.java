package unnamed;

/** Asks for audio focus before a station starts; false when it was refused. */
public interface AudioFocusCallback {
    boolean requestFocus();
}
