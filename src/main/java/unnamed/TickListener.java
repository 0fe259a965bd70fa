package unnamed;

/**
 * Told on each tick of a periodic timer.
 */
public interface TickListener {
    void onTick();
}
