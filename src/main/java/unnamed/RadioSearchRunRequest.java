package unnamed;

/**
 * Immutable value for one radio search run: tab, query text, sort mode and a force-remote flag.
 * Equality and hashing cover all four fields, so identical requests compare equal.
 */
public final class RadioSearchRunRequest {
    public final TabKind tab;
    public final String query;
    public final SortMode sortMode;
    public final boolean forceRemote;

    public RadioSearchRunRequest(TabKind tab, String query, SortMode sortMode, boolean forceRemote) {
        // tab, query and sortMode must be non-null; getClass throws NullPointerException
        // otherwise, which lets hashCode dereference tab and sortMode directly.
        tab.getClass();
        query.getClass();
        sortMode.getClass();
        this.tab = tab;
        this.query = query;
        this.sortMode = sortMode;
        this.forceRemote = forceRemote;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RadioSearchRunRequest) {
                RadioSearchRunRequest radioSearchRunRequest = (RadioSearchRunRequest) obj;
                // tab and sortMode are compared by reference, query through
                // PlaybackUtils.objectsEqual.
                if (this.tab == radioSearchRunRequest.tab && PlaybackUtils.objectsEqual(this.query, radioSearchRunRequest.query) && this.sortMode == radioSearchRunRequest.sortMode && this.forceRemote == radioSearchRunRequest.forceRemote) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag is
        // hashed like a boxed Boolean.
        return (this.sortMode.hashCode() + HashUtil.combine(this.tab.hashCode() * 31, 31, this.query)) * 31 + (this.forceRemote ? 1231 : 1237);
    }

    public final String toString() {
        String query = this.query;
        SortMode sortMode = this.sortMode;
        boolean forceRemote = this.forceRemote;
        StringBuilder sb = new StringBuilder();
        sb.append("RadioSearchRunRequest(tab=");
        sb.append(this.tab);
        sb.append(", query=");
        sb.append(query);
        sb.append(", sortMode=");
        sb.append(sortMode);
        sb.append(", forceRemote=");
        sb.append(forceRemote);
        sb.append(")");
        return sb.toString();
    }
}
