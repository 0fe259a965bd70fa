package unnamed;

/**
 * The SuggestionListenerHost contract that DeviceSuggestionExpiredNotifier calls: only those members.
 */
public interface SuggestionListenerHost {
}
