/*
 * A List marked RandomAccess that also offers a slice from a start index.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList extends List, RandomAccess {
    RandomAccessList slice(int start);
}
