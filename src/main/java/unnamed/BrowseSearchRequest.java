package unnamed;

/**
 * A search that a browse screen hands PlayerReducer (SearchSubmitted): the text typed, whether
 * it was submitted, and the tab it searches.
 */
public final class BrowseSearchRequest {
    public final CharSequence text;
    public final boolean submit;
    public final TabKind source;

    public BrowseSearchRequest(CharSequence text, boolean submit, TabKind source) {
        this.text = text;
        this.submit = submit;
        this.source = source;
    }
}
