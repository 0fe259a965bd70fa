package unnamed;

/**
 * Fields are typed Object because each constructor stores different kinds of value in them.
 * Callers must know which constructor was used before casting.
 */
public abstract class DatabaseCallback {

    /**
     * A new {@link ListenerList} when observing a source, otherwise the name
     * given to the three-argument constructor.
     */
    public final Object listeners;
    /**
     * The observed source, or the file path given to the three-argument constructor.
     */
    public final Object source;
    /**
     * The version number; 0 when observing a source.
     */
    public int version;

    /**
     * source receives the path and listeners receives the name, despite the field names.
     */
    public DatabaseCallback(int version, String filePath, String name) {
        this.version = version;
        this.source = filePath;
        this.listeners = name;
    }

    /**
     * Constructor where a source is to be observed.
     * @param source the source to be observed
     */
    public DatabaseCallback(EventListener source) {
        this.version = 0;
        this.listeners = new ListenerList();
        this.source = source;
    }

    public abstract void onConfigure(DatabaseConnection db);

    public abstract void onPreMigrate(DatabaseConnection connection);

    public abstract void onPostMigrate(DatabaseConnection connection);

    public abstract void onOpen(DatabaseConnection connection);

    public abstract void onCreate(DatabaseConnection connection);

    public abstract StringFlagPair validateSchema(DatabaseConnection connection);

    public abstract void onUpgrade(DatabaseConnection connection);
}
