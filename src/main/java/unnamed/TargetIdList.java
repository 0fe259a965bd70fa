package unnamed;

import java.util.List;

/**
 * The target ids of a watch change: a list that DocumentChange and WatchTargetChange store as such.
 */
public interface TargetIdList extends List {
}
