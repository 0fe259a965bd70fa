package unnamed;

import java.util.ArrayList;

/**
 * The ListBuilder contract that LocalMusicCollector and MediaHelper call: only those members.
 */
public interface ListBuilder {
    void add(String p0);

    void addAll(ArrayList p0);
}
