package unnamed;

/**
 * What MultiTaskCallable 0 hands ArtworkOnlineSearchDialog.searchArtwork with a query. No code of
 * the program builds that task or says what the request holds.
 */
public final class ArtworkSearchRequest {
}
