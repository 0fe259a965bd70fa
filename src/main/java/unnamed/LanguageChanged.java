package unnamed;

/**
 * The values of LanguageChanged that PlayerReducer reads.
 */
public class LanguageChanged {
    public Object language;
}
