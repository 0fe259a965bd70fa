package unnamed;

import kotlinx.coroutines.flow.Flow;

/**
 * Adds no members of its own to Flow.
 */
public interface RadioSharedCallback extends Flow {
}
