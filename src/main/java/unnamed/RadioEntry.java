package unnamed;

/**
 * One entry of the radio blacklist: its key, its name (the row's title) and a detail (the row's
 * subtitle).
 */
public final class RadioEntry {
    public final String key;
    public final String name;
    public final String detail;
    public final String title;
    public final String subtitle;
    /** The same as key. */
    public final String entryId;
    /** The other keys of the hidden station (stream and name keys). */
    public final java.util.ArrayList<String> aliasIds = new java.util.ArrayList<>();

    public RadioEntry(String key, String name, String detail) {
        this.key = key;
        this.name = name;
        this.detail = detail;
        this.title = name;
        this.subtitle = detail;
        this.entryId = key;
    }
}
