package unnamed;

/**
 * The local library's home, with the section chips; stored as the key "home".
 */
public final class HomeTarget implements BrowseTarget {
    public static final HomeTarget INSTANCE = new HomeTarget();

    private HomeTarget() {
    }

    @Override
    public String toString() {
        return "Home";
    }
}
