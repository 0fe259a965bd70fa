package unnamed;

/**
 * A genre screen bundle of the station actions' host values (kept in radioStateBinder): the
 * AppActivity host, the attached check and the "add to favorites" and blacklist labels
 * (FragmentPropertyGetter 14 to 17). kind is the number the screen passes with it.
 */
public final class ActionBundle {
    public final FragmentPropertyGetter activitySource;
    public final FragmentPropertyGetter addedCheck;
    public final FragmentPropertyGetter favoritesLabel;
    public final FragmentPropertyGetter blacklistLabel;
    public final int kind;

    public ActionBundle(FragmentPropertyGetter activitySource, FragmentPropertyGetter addedCheck,
            FragmentPropertyGetter favoritesLabel, FragmentPropertyGetter blacklistLabel, int kind) {
        this.activitySource = activitySource;
        this.addedCheck = addedCheck;
        this.favoritesLabel = favoritesLabel;
        this.blacklistLabel = blacklistLabel;
        this.kind = kind;
    }
}
