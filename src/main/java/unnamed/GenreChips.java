package unnamed;

import java.util.List;

/**
 * The chip row above the genre list: the selected genre and the path to it.
 */
public interface GenreChips {
    void setSelected(Object genre);

    void setPath(List path);
}
