package unnamed;

import kotlin.Function;

/**
 * A marker interface that adds no members to Function; implementing it only tags the type.
 */
public interface DelegatingFunction extends Function {
}
