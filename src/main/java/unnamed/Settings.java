package unnamed;

/**
 * The image loader's default request settings; locked once built, so they are shared unchanged.
 */
public final class Settings {
    public boolean locked;
}
