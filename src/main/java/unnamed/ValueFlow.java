package unnamed;

/**
 * The ValueFlow contract that MusicUtils calls: only those members.
 */
public interface ValueFlow extends kotlinx.coroutines.flow.FlowCollector {
}
