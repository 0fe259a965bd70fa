package unnamed;

import java.util.List;

/**
 * The radio fragment's station rows and the selected one, as Browse1's list-gesture cases (0, 2,
 * 3) read them. Nothing implements it.
 */
public interface RadioStationSource {
    Object selection();

    List items();
}
