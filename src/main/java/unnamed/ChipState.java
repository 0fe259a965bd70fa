package unnamed;

/**
 * The values of ChipState that PlayerReducer reads.
 */
public class ChipState {
    public MusicCategory genre;

    public Browse3RadioSourceChipSelection selection;
}
