package unnamed;

/**
 * Controls one media route: its volume is set to a value or moved by a step. Both do nothing
 * unless a route overrides them.
 */
public abstract class BaseRouteController {
    public void setVolume(int volume) {
    }

    public void updateVolume(int delta) {
    }

    public void adjustVolume(int direction) {
    }
}
