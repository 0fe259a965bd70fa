package unnamed;

/** Takes the podcast browse screen's intents (the search controller's, search handler's and runner's results). */
public interface SearchResultHandler {
    void handle(RemoteSearchResultSource intent);
}
