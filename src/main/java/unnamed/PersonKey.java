package unnamed;

/**
 * Key of a person (artist) in the library: a plain string id.
 */
public final class PersonKey {

    private PersonKey() {
    }

    /**
     * The id as display text, as ArtistRef.toString shows it.
     */
    public static String toText(String id) {
        return String.valueOf(id);
    }
}
