package unnamed;

/** The item whose latest favourite FavoriteSource.loadLatest looks up (StationCoroutine case 2). */
public interface FavoriteItem {
}
