package unnamed;

/**
 * The values of DownloadSourceChanged that PlayerReducer reads.
 */
public class DownloadSourceChanged {
    public DownloadSource downloadSource;
}
