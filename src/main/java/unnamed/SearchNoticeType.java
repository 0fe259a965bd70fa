package unnamed;

/**
 * ShowStillSearching after 10 s of a search, HardTimeout when it is given up after 40 s.
 */
public enum SearchNoticeType {
    ShowStillSearching,
    HardTimeout
}
