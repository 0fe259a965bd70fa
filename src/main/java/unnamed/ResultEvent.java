package unnamed;

/**
 * A theme refresh (ThemeManager's PlaybackEvent: its id and reason) with the theme settings read
 * for it, as ResultForwarder sends it into the theme change channel.
 */
public final class ResultEvent {
    public final long id;
    public final String reason;
    public final ThemeState themeState;

    public ResultEvent(long id, String reason, ThemeState themeState) {
        this.id = id;
        this.reason = reason;
        this.themeState = themeState;
    }

    @Override
    public String toString() {
        return "ResultEvent(id=" + id + ", reason=" + reason + ", themeState=" + themeState + ")";
    }
}
