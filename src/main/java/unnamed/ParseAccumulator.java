package unnamed;

import java.util.List;
import java.util.Set;

/**
 * What a parse of written data collects (ColorResource kind 16): the field paths a merge sets and
 * the field transforms (server timestamps) found.
 */
public interface ParseAccumulator {
    Set fieldSet();

    List entries();
}
