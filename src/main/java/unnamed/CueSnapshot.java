package unnamed;

/**
 * The CueSnapshot contract that PlayerStateSnapshot calls: only those members.
 */
public interface CueSnapshot {
}
