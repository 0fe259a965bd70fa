package unnamed;

/**
 * The values of PersonalSourceSelected that PlayerReducer reads.
 */
public class PersonalSourceSelected {
    public Long playlistId;

    public PersonalSource source;
}
