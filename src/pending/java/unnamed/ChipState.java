package unnamed;

/**
 * The values of ChipState that PlayerReducer reads.
 */
public class ChipState {
    public DeviceType genre;

    public Browse3RadioSourceChipSelection selection;
}
