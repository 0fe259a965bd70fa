/*
 * Holds fifteen sources as untyped objects, set once and never changed. The full constructor takes
 * every source, binding included. The shorter constructor takes fourteen sources, leaves binding
 * null, and forwards to the full one. A reader that uses binding must allow for null when the
 * group came from the shorter constructor.
 */
package unnamed;

/**
 * The sources the genre screen reads when it loads genres and when it works out its empty
 * message: readiness checks, the state, the tab, the counts of each list and the views.
 */
public final class BindingGroup {
    public final Object hostCheck;
    public final Object readyCheck;
    public final Object viewCheck;
    /**
     * Null when built by the genre loader's constructor.
     */
    public final Object binding;
    public final Object stateSource;
    public final Object tabResolver;
    public final Object containerSource;
    public final Object leafCheck;
    public final Object loadingCheck;
    public final Object topCountSource;
    public final Object favoriteCountSource;
    public final Object recentCountSource;
    public final Object favoriteGenreCountSource;
    public final Object genreCountSource;
    public final Object recentHiddenCheck;

    /** The genre loader's sources; it has no binding. */
    public BindingGroup(Object hostCheck, Object readyCheck, Object stateSource, Object loadingCheck,
            Object containerSource, Object genreCountSource, Object tabResolver, Object leafCheck, Object topCountSource,
            Object viewCheck, Object favoriteCountSource, Object recentHiddenCheck, Object recentCountSource,
            Object favoriteGenreCountSource) {
        // The two constructors take their arguments in different orders: the shorter one begins
        // with hostCheck, readyCheck, stateSource, while the full one begins with readyCheck,
        // hostCheck, viewCheck. This call lines them up by name. A caller switching constructors
        // must reorder its arguments, because every parameter is an Object and a swap would still
        // compile.
        this(readyCheck, hostCheck, viewCheck, null, stateSource, tabResolver, containerSource, leafCheck, loadingCheck,
                topCountSource, favoriteCountSource, recentCountSource, favoriteGenreCountSource, genreCountSource,
                recentHiddenCheck);
    }

    /** The empty state's sources. */
    public BindingGroup(Object readyCheck, Object hostCheck, Object viewCheck, Object binding, Object stateSource,
            Object tabResolver, Object containerSource, Object leafCheck, Object loadingCheck, Object topCountSource,
            Object favoriteCountSource, Object recentCountSource, Object favoriteGenreCountSource,
            Object genreCountSource, Object recentHiddenCheck) {
        // Each field is assigned as given, with no checks, so a null source stays null.
        this.readyCheck = readyCheck;
        this.hostCheck = hostCheck;
        this.viewCheck = viewCheck;
        this.binding = binding;
        this.stateSource = stateSource;
        this.tabResolver = tabResolver;
        this.containerSource = containerSource;
        this.leafCheck = leafCheck;
        this.loadingCheck = loadingCheck;
        this.topCountSource = topCountSource;
        this.favoriteCountSource = favoriteCountSource;
        this.recentCountSource = recentCountSource;
        this.favoriteGenreCountSource = favoriteGenreCountSource;
        this.genreCountSource = genreCountSource;
        this.recentHiddenCheck = recentHiddenCheck;
    }
}
