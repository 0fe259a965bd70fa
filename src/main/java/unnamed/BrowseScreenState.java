package unnamed;

/**
 * The whole state of a browse screen as PlayerReducer rebuilds it: the radio browse state, the
 * listed content, the session (entries, notices, last query) and the search tab. copy replaces
 * the parts whose mask bit is clear: 1 radio, 2 content, 4 session, 8 search.
 */
public final class BrowseScreenState {
    public final Browse3RadioBrowseState radio;
    public final BrowseContentState content;
    public final SessionState session;
    public final SearchTabState search;

    public BrowseScreenState(Browse3RadioBrowseState radio, BrowseContentState content, SessionState session,
            SearchTabState search) {
        this.radio = radio;
        this.content = content;
        this.session = session;
        this.search = search;
    }

    public static BrowseScreenState copy(BrowseScreenState state, Browse3RadioBrowseState radio,
            BrowseContentState content, SessionState session, SearchTabState search, int mask) {
        return new BrowseScreenState((mask & 1) != 0 ? state.radio : radio, (mask & 2) != 0 ? state.content : content,
                (mask & 4) != 0 ? state.session : session, (mask & 8) != 0 ? state.search : search);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrowseScreenState)) {
            return false;
        }
        BrowseScreenState state = (BrowseScreenState) other;
        return ObjectUtils.objectsEqual(radio, state.radio) && ObjectUtils.objectsEqual(content, state.content)
                && ObjectUtils.objectsEqual(session, state.session) && ObjectUtils.objectsEqual(search, state.search);
    }

    @Override
    public int hashCode() {
        int result = radio == null ? 0 : radio.hashCode();
        result = 31 * result + (content == null ? 0 : content.hashCode());
        result = 31 * result + (session == null ? 0 : session.hashCode());
        return 31 * result + (search == null ? 0 : search.hashCode());
    }

    @Override
    public String toString() {
        return "BrowseScreenState(radio=" + radio + ", content=" + content + ", session=" + session + ", search=" + search + ")";
    }
}
