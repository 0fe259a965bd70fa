package unnamed;

/** The request ThunkDispatcher kind 18 hands the podcast browse screen's intent handler; it carries nothing. No code of the program builds that kind. */
public final class DefaultRequest {
}
