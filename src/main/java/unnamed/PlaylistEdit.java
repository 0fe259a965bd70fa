package unnamed;

/**
 * A change to a local playlist that the browse screen asks for (move, clear, ...).
 */
public interface PlaylistEdit {
}
