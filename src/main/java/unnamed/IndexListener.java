package unnamed;

/**
 * Told which index was picked.
 */
public interface IndexListener {
    void onIndex(int index);
}
